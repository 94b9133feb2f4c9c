// Stand-in for the maker's helper SDK (com.sdk.tool): an Application that reports when the app comes back from the background.
package com.sdk.tool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MonitorApplication extends Application {
    private int startedCount = 0;
    private boolean inBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                if (startedCount == 1 && inBackground) {
                    inBackground = false;
                    if (!onFrontIgnore(activity)) {
                        appBackgroundToFront(activity);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // A rotation stops and restarts the activity without leaving the foreground.
                if (startedCount == 0 && !activity.isChangingConfigurations()) {
                    inBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Returning true keeps appBackgroundToFront from being called for this activity.
     */
    public boolean onFrontIgnore(Activity startedact) {
        return false;
    }

    public void appBackgroundToFront(Activity startedact) {
    }
}
