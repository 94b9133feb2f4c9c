package com.galvelin.spgszh.util;

import android.content.Context;
import android.os.Environment;

import java.util.Locale;

/**
 * External storage sizes in GB with one decimal and a '.' separator, e.g. "59.6", so that
 * Float.parseFloat reads them.
 */
public class SpacecapacityUtil {

    public static String getTotalSpace(Context context) {
        return toGb(Environment.getExternalStorageDirectory().getTotalSpace());
    }

    public static String getFreeSpace() {
        return toGb(Environment.getExternalStorageDirectory().getFreeSpace());
    }

    private static String toGb(long bytes) {
        return String.format(Locale.US, "%.1f", bytes / 1024f / 1024f / 1024f);
    }
}
