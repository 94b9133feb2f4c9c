// Stand-in for the maker's helper SDK (com.sdk.tool): a SharedPreferences-backed key/value store.
package com.sdk.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class CustomSharePerferences {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("custom_share_perferences", Context.MODE_PRIVATE);
    }

    public static Boolean get(String key, Boolean def) {
        return sp.getBoolean(key, def);
    }

    public static void put(String key, Object value) {
        put(key, value, false);
    }

    public static void put(String key, Object value, boolean commitNow) {
        // The app stores only flags.
        SharedPreferences.Editor editor = sp.edit().putBoolean(key, (Boolean) value);
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
