/*
 * Reads and writes strings in one private preferences file; any object passed in is stored through
 * String.valueOf.
 */
package com.galvelin.spgszh.util;

import android.content.Context;

/**
 * Preferences kept as text: the callers store and read strings.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";

    public static void putSharedPreferences(Context context, String key, Object object) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(object)).apply();
    }

    public static Object getSharedPreferences(Context context, String key, Object defaultObject) {
        // The default is converted with String.valueOf as well, so a null default comes back as
        // the text "null".
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, String.valueOf(defaultObject));
    }
}
