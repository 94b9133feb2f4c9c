/*
 * Read-only lookups about the installed app: its channel string resource, its display label and
 * its version name.
 */
package com.galvelin.spgszh.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galvelin.spgszh.R;

public class HKPackageTools {

    public static String getChannelName(Context context) {
        return context.getString(R.string.UMENG_CHANNEL);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields an empty string, not null.
            e.printStackTrace();
            return "";
        }
    }
}
