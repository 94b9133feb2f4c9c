package com.galvelin.spgszh.util;

import android.os.Environment;

import java.io.File;

public class Gongju {

    /**
     * Output path <external storage>/myspzh/<folder>/<fileName>; the folder is created if it is
     * missing.
     */
    public static String getPathName(String folder, String fileName) {
        String dirPath = Environment.getExternalStorageDirectory() + "/myspzh/" + folder;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath + "/" + fileName;
    }
}
