// Stand-in for the maker's helper SDK (com.sdk.tool): window and content set-up for the splash screen.
package com.sdk.tool.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityUtil {

    public static void configSplashActivity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        } else if (activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
    }

    /**
     * The content is one full-size FrameLayout carrying the app's splash_container id, which the
     * splash ad is shown in.
     */
    public static void adapterActivityShowContent(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(activity.getResources().getIdentifier("splash_container", "id", activity.getPackageName()));
        activity.setContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
