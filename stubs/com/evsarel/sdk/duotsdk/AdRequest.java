// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: one request of a loader. It
// creates the app's provider class for the slot by name, as the SDK loads its provider plug-ins,
// and turns what the slot reports into the loader's events.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import java.util.function.Consumer;

abstract class AdRequest {
    private static final String TAG = "DUOTSDK";

    final Activity activity;
    final String slotId;
    final ExParams exParams;

    AdRequest(Activity activity, String slotId, ExParams exParams) {
        this.activity = activity;
        this.slotId = slotId;
        this.exParams = exParams;
    }

    /**
     * Shows the loaded ad in the given container, with the caller's callback.
     */
    interface Show {
        void show(ViewGroup container, Object callback);
    }

    abstract void onReady(Show show);

    void onLoadFailed(String code, String msg) {
        Log.w(TAG, slotId + " load failed: " + code + " " + msg);
    }

    void onShowFailed(String code, String msg) {
        Log.w(TAG, slotId + " show failed: " + code + " " + msg);
    }

    void onShowSuccess() {
    }

    void onClick() {
    }

    void onClosed() {
    }

    /**
     * Loads a provider built on app.ads.core.base.
     */
    void loadAppSlot(String className) {
        app.ads.core.base.AdCallbacks.Listener listener = new app.ads.core.base.AdCallbacks.Listener() {
            @Override
            public void onShowSuccess() {
                AdRequest.this.onShowSuccess();
            }

            @Override
            public void onAdClick() {
                onClick();
            }

            @Override
            public void onShowFailed(String code, String msg) {
                AdRequest.this.onShowFailed(code, msg);
            }
        };
        app.ads.core.base.AdCallbacks.BannerConfig config = this::onClosed;
        app.ads.core.base.AdSlot slot;
        try {
            slot = (app.ads.core.base.AdSlot) Class.forName(className)
                    .getConstructor(Activity.class, String.class, ExParams.class,
                            app.ads.core.base.AdCallbacks.Listener.class, app.ads.core.base.AdCallbacks.BannerConfig.class)
                    .newInstance(activity, slotId, exParams, listener, config);
        } catch (ReflectiveOperationException e) {
            onLoadFailed("-1", e.toString());
            return;
        }
        slot.setSlotCallback(new app.ads.core.base.AdSlot.SlotCallback() {
            @Override
            public void onAdReady(app.ads.core.base.AdSlot.ShowCallback show) {
                onReady(show::show);
            }

            @Override
            public void onLoadFailed(String code, String msg) {
                AdRequest.this.onLoadFailed(code, msg);
            }
        });
        whenDestroyed(slot::onActivityDestroyed);
        slot.loadAd();
    }

    /**
     * Loads a provider built on sdk.core.ads.base.
     */
    void loadSdkSlot(String className) {
        sdk.core.ads.base.AdCallbacks.Listener listener = new sdk.core.ads.base.AdCallbacks.Listener() {
            @Override
            public void onShowSuccess() {
                AdRequest.this.onShowSuccess();
            }

            @Override
            public void onClick() {
                AdRequest.this.onClick();
            }
        };
        sdk.core.ads.base.AdCallbacks.BannerConfig closeListener = this::onClosed;
        sdk.core.ads.base.AdSlot slot;
        try {
            slot = (sdk.core.ads.base.AdSlot) Class.forName(className)
                    .getConstructor(Activity.class, String.class, ExParams.class,
                            sdk.core.ads.base.AdCallbacks.Listener.class, sdk.core.ads.base.AdCallbacks.BannerConfig.class)
                    .newInstance(activity, slotId, exParams, listener, closeListener);
        } catch (ReflectiveOperationException e) {
            onLoadFailed("-1", e.toString());
            return;
        }
        slot.setSlotCallback(new sdk.core.ads.base.AdSlot.SlotCallback() {
            @Override
            public void onAdReady(sdk.core.ads.base.AdSlot.ShowCallback show) {
                onReady(show::show);
            }

            @Override
            public void onLoadFailed(String code, String msg) {
                AdRequest.this.onLoadFailed(code, msg);
            }

            @Override
            public void onShowFailed(String code, String msg) {
                AdRequest.this.onShowFailed(code, msg);
            }
        });
        whenDestroyed(slot::onActivityDestroyed);
        slot.load();
    }

    /**
     * A slot lives as long as the activity it was loaded for.
     */
    private void whenDestroyed(Consumer<Activity> onDestroyed) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    onDestroyed.accept(destroyed);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }
}
