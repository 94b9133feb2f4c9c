// Stand-in for the Umeng common SDK (com.umeng.commonsdk): start-up configuration; nothing is sent, only the state is kept.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean preInited = false;
    private static boolean policyGranted = false;
    private static boolean inited = false;

    public static void preInit(Context context, String appkey, String channel) {
        preInited = true;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        inited = true;
    }
}
