// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the splash loader; the app's
// com.evsarel.baidu.BaiduSplashAdHelper serves it.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashLoader {
    private DUOTSDK.ADLifeCycle lifeCycle;

    public SplashLoader setADLifeCycle(DUOTSDK.ADLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
        return this;
    }

    public void loadAndShowSplashAd(Activity activity, String slotId, ViewGroup container, DUOTSDK.SplashAdCallback callback) {
        new AdRequest(activity, slotId, new ExParams()) {
            @Override
            void onReady(Show show) {
                lifeCycle.onLoadSuccess();
                show.show(container, callback);
            }

            @Override
            void onLoadFailed(String code, String msg) {
                super.onLoadFailed(code, msg);
                lifeCycle.onLoadFailed(code, msg);
            }

            @Override
            void onShowFailed(String code, String msg) {
                super.onShowFailed(code, msg);
                lifeCycle.onShowFailed(code, msg);
            }

            @Override
            void onShowSuccess() {
                lifeCycle.onShowSuccess();
            }

            @Override
            void onClick() {
                lifeCycle.onAdClicked();
            }

            @Override
            void onClosed() {
                lifeCycle.onAdClosed();
            }
        }.loadSdkSlot("com.evsarel.baidu.BaiduSplashAdHelper");
    }
}
