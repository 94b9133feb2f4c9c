package com.galvelin.spgszh.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.webkit.MimeTypeMap;

import com.galvelin.spgszh.util.dialog.RenameDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileUtils {

    /**
     * Extension without the dot, "" when there is none.
     */
    public static String getFormatName(String path) {
        return RenameDialog.getFormatName(path);
    }

    /**
     * Renames on disk, unless another file already has the new path, then has the media store scan
     * both paths, so the old row goes and the new file is indexed.
     */
    public static boolean renameFile(Context context, String oldPath, String newPath) {
        File target = new File(newPath);
        boolean renamed = (oldPath.equals(newPath) || !target.exists()) && new File(oldPath).renameTo(target);
        if (renamed) {
            MediaScannerConnection.scanFile(context, new String[]{oldPath, newPath}, null, null);
        }
        return renamed;
    }

    /**
     * Deletes one file (not a folder) and has the media store drop it. True when it was deleted.
     */
    public static boolean deleteSingleFile(Context context, String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.delete()) {
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
            return true;
        }
        return false;
    }

    /**
     * The MIME type that the system gives path's extension, "text/*" when it knows none.
     */
    public static String getMimeType(String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFormatName(path).toLowerCase(Locale.US));
        return type != null ? type : "text/*";
    }

    public static boolean iscunzai(File file) {
        return file.exists();
    }

    public static boolean isExists(String path) {
        return new File(path).exists();
    }

    /**
     * Size in bytes of a file, or of everything inside a folder.
     */
    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * "512B", "1.2KB", "3.45MB", "1GB". The decimal point is always '.', never ',', since callers
     * join the result to a count with ','.
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }

    public static String getAutoFileOrFilesSize(String filePath) throws Exception {
        return FormetFileSize(getFileSize(new File(filePath)));
    }

    /**
     * 1 (installation package) for a path ending in .apk in any case, 0 for anything else, null
     * included.
     */
    public static int getFileType(String path) {
        if (path != null && path.toLowerCase(Locale.US).endsWith(".apk")) {
            return 1;
        }
        return 0;
    }
}
