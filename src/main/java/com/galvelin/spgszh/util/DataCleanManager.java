package com.galvelin.spgszh.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Under 1 KB reads "0k", the label shown after clearing.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = FileUtils.getFileSize(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && externalCache != null) {
            cacheSize += FileUtils.getFileSize(externalCache);
        }
        if (cacheSize < 1024) {
            return "0k";
        }
        return FileUtils.FormetFileSize(cacheSize);
    }

    /**
     * Deletes what the cache folders hold; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
