/*
 * A plain holder with public, mutable fields; toString prints the quoted path followed by the
 * Drawable's own toString.
 */
package com.galvelin.spgszh.bean;

import android.graphics.drawable.Drawable;

/**
 * Path paired with its icon Drawable.
 */
public class FileBean {
    public String path;
    public Drawable icon;

    public FileBean(String path, Drawable icon) {
        this.path = path;
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "path='" + path + '\'' +
                ", icon=" + icon +
                '}';
    }
}
