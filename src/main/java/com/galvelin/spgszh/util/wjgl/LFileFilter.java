package com.galvelin.spgszh.util.wjgl;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories and files whose extension is one of types. Null or empty types accept
 * everything.
 */
public class LFileFilter implements FileFilter {

    private String[] mTypes;

    public LFileFilter(String[] types) {
        this.mTypes = types;
    }

    @Override
    public boolean accept(File file) {
        if (mTypes == null || mTypes.length == 0) {
            return true;
        }
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = name.substring(dot + 1);
        for (String type : mTypes) {
            if (ext.equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }
}
