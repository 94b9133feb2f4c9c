// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: init, the server's properties and
// the ad loaders, each of which hands its slot to the app's own provider class.
package com.evsarel.sdk.duotsdk;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.lang.reflect.Constructor;

public class DUOTSDK {
    // Only these two static fields: the SDK's state is kept in core
    public static final SdkConfig sdkConfig = new SdkConfig();
    static final SdkCore core = new SdkCore();

    public static class SdkConfig {
        public boolean dialogFrame;
        public boolean useDialogFrame;
    }

    public interface ADLifeCycle {
        void onLoadSuccess();

        void onLoadFailed(String expCode, String expMsg);

        void onShowSuccess();

        void onShowFailed(String expCode, String expMsg);

        void onAdClicked();

        void onAdClosed();

        void startDown();
    }

    public interface SplashAdCallback {
        void onAdSkip();

        void onAdTimeOver();
    }

    public interface RewardVideoAdCallback {
        void onVideoComplete();

        void onADShow();

        void onSkip();

        void onReward();
    }

    public interface FullVideoAdCallback {
        void onVideoStart();

        void onVideoComplete();
    }

    public static void init(Application application, String appId, String mediaId, String channel) {
        core.customController = loadCustomController();
        core.inited = true;
    }

    /**
     * The app's privacy controller is a plug-in loaded by name; it wraps the plain controller.
     * Without it the SDK keeps the plain one.
     */
    private static TTCustomController loadCustomController() {
        TTCustomController plain = new TTCustomController() {
        };
        try {
            Constructor<?> constructor = Class.forName("com.galvelin.spgszh.privacy.CustomTTCustomController")
                    .getDeclaredConstructor(TTCustomController.class);
            constructor.setAccessible(true);
            return (TTCustomController) constructor.newInstance(plain);
        } catch (ReflectiveOperationException e) {
            return plain;
        }
    }

    /**
     * The SDK asks its privacy questions (location, app list, phone state, Wi-Fi, storage, OAID,
     * Android ID) through this controller; null before init.
     */
    public static TTCustomController getCustomController() {
        return core.customController;
    }

    public static void setDownCheck(boolean downCheck) {
        core.downCheck = downCheck;
    }

    public static boolean adOn() {
        return core.inited;
    }

    public static void onAttachBaseContext(Context base) {
        // The stand-in has nothing to prepare before the application is created
    }

    public static String getServerConfigProperty(String key, String def) {
        String value = core.serverProperties.get(key);
        return value != null ? value : def;
    }

    public static SplashLoader createSplashLoader() {
        return new SplashLoader();
    }

    public static BannerAdLoader createBannerAdLoader() {
        return new BannerAdLoader();
    }

    public static RewardVideoAdLoader createRewardVideoAdLoader() {
        return new RewardVideoAdLoader();
    }

    public static NativeExpressAdLoader createNativeExpressAdLoader() {
        return new NativeExpressAdLoader();
    }

    public static InteractionExpressAdLoader createInteractionExpressAdLoader() {
        return new InteractionExpressAdLoader();
    }
}
