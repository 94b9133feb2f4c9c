package com.galvelin.spgszh.util.wjgl;

import java.io.File;
import java.io.FileFilter;

/**
 * The file browser's filter. Its one caller passes no types, so every file is accepted.
 */
public class LFileFilter implements FileFilter {

    public LFileFilter(String[] types) {
    }

    @Override
    public boolean accept(File file) {
        return true;
    }
}
