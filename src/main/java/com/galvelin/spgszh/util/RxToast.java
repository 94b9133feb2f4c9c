package com.galvelin.spgszh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context that setContext (called by the application) gives.
 */
public class RxToast {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void normal(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
