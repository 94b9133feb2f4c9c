/*
 * Two helpers: the current locale of a context, and a stream copy of one file to another path.
 */
package com.galvelin.spgszh.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ZhuanhaunUtils {

    /**
     * The locale of the context's current configuration.
     */
    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // getLocales exists from API 24 on; older versions read the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * Copies src to dst byte for byte, creating dst's folder. True on success.
     */
    public static boolean copyFile(String src, String dst) {
        File dstFile = new File(dst);
        File parent = dstFile.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output throws and the method returns false.
            parent.mkdirs();
        }
        // try-with-resources closes both streams on success and on failure, and an existing dst is
        // overwritten.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the file. Only len bytes of each chunk are written,
            // because a read can fill less than 8192.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
