/*
 * Sets up process-wide state and decides whether a splash ad should appear when the app returns
 * from the background. onCreate prepares the database, toast context, preference store and audio
 * converter before any activity runs. The MonitorApplication hooks onFrontIgnore and
 * appBackgroundToFront then decide, on each return to the foreground, whether to start
 * StartupPageActivity in its ad-only mode.
 */
package com.galvelin.spgszh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.ILoadCallback;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.galvelin.spgszh.util.RxToast;
import com.sdk.tool.CustomSharePerferences;
import com.sdk.tool.MonitorApplication;
import com.sdk.tool.permission.FragmentForStartActivity;

import org.litepal.LitePal;

public class UniteApplication extends MonitorApplication {
    public static String USER_HAD_AGREE_PER = "user_had_argee_per";
    public static final String USER_HAD_AGREE_PRO = "user_had_agree_pro";
    /**
     * A false value suppresses the ad for just one return to the foreground, because
     * appBackgroundToFront sets it back to true.
     */
    public static Boolean showad = true;
    public static Boolean resetflag = false;
    public static boolean flag = true;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        RxToast.setContext(this);
        // Must run before StartupPageActivity reads or writes its consent flags through
        // CustomSharePerferences.
        CustomSharePerferences.init(this);
        // Both callbacks are empty, so whether the converter loaded is not acted on here.
        AndroidAudioConverter.load(this, new ILoadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception error) {

            }
        });
    }

    @Override
    public boolean onFrontIgnore(Activity startedact) {
        /*
         * 启动页本身切回前台时不再拉起开屏广告
         * */
        return startedact instanceof StartupPageActivity;
    }

    @Override
    public void appBackgroundToFront(Activity startedact) {
        // When ads are off, the method returns early and leaves showad unchanged.
        if (!DUOTSDK.adOn()) return;
        if (showad) {
            Intent startupPageActivityIntent = new Intent(startedact, StartupPageActivity.class);
            startupPageActivityIntent.putExtra(StartupPageActivity.IS_BACK_TO_FRONT, true);
            // Starts the splash with IS_BACK_TO_FRONT set to true, so it shows only the ad and
            // then finishes back to startedact.
            FragmentForStartActivity.beginStartActivityForResult(startedact,
                    startupPageActivityIntent, null);

        } else {
            showad = true;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Exceptions from the SDK hook are printed and swallowed, so application startup
        // continues.
        try {
            DUOTSDK.onAttachBaseContext(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
