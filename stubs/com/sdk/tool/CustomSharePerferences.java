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
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
