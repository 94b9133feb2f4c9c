package com.galvelin.spgszh.util.wjgl;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Directory listing and size text for the file browser.
 */
public class FileUtils {

    /**
     * Lists the children of path that pass filter. Directories are always kept; files are kept when
     * their length is greater than targetSize. Folders come first, then
     * everything by name, ignoring case. Returns null when path can't be listed.
     */
    public static List<File> getFileList(String path, FileFilter filter, boolean isGreater, long targetSize) {
        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return null;
        }
        List<File> list = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                list.add(file);
            } else if (file.length() > targetSize) {
                list.add(file);
            }
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                if (f1.isDirectory() && !f2.isDirectory()) {
                    return -1;
                }
                if (!f1.isDirectory() && f2.isDirectory()) {
                    return 1;
                }
                return f1.getName().compareToIgnoreCase(f2.getName());
            }
        });
        return list;
    }

    /**
     * Size in the largest unit that keeps the number at 1 or more, e.g. "1.2MB".
     */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("0.#").format(size / Math.pow(1024, group)) + units[group];
    }
}
