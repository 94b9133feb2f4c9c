package com.galvelin.spgszh.bean;

import android.graphics.drawable.Drawable;

/**
 * Path paired with a Drawable. iconId holds the Drawable itself, not a resource id.
 */
public class FileBean {
    public String path;
    public Drawable iconId;

    public FileBean(String path, Drawable iconId) {
        this.path = path;
        this.iconId = iconId;
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "path='" + path + '\'' +
                ", iconId=" + iconId +
                '}';
    }
}
