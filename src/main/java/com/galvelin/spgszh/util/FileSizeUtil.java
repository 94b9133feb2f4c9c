package com.galvelin.spgszh.util;

public class FileSizeUtil {

    /**
     * Readable size of a file or folder; a path that cannot be read gives "0B".
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        try {
            return FileUtils.getAutoFileOrFilesSize(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            return "0B";
        }
    }
}
