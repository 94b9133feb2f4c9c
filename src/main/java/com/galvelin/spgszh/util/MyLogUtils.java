/*
 * Logs error-level messages under one fixed tag.
 */
package com.galvelin.spgszh.util;

import android.util.Log;

public class MyLogUtils {
    private static final String TAG = "spgszh";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
