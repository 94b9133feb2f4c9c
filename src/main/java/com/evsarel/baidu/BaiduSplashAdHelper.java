/*
 * Wraps a Baidu splash ad in an AdSlot, building it against the application context with a fixed
 * size and extra request options. load() starts the fetch. onADLoaded then marks the ad as
 * downloaded and hands showAd to onAdReady, which draws the ad into the container the caller
 * passes. Dismissal and skips go to the splash callback, while showing and clicks go to the slot
 * listener. Failures are split into load or show errors by the downloaded flag. The ad is
 * destroyed when the hosting activity is destroyed.
 */
package com.evsarel.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;

import sdk.core.ads.base.AdSlot;
import sdk.core.ads.base.AdCallbacks;

public class BaiduSplashAdHelper extends AdSlot {

    public BaiduSplashAdHelper(Activity ac, String slotId, ExParams exParams,
                                   AdCallbacks.Listener listener, AdCallbacks.BannerConfig closeListener) {
        super(ac, slotId, exParams, listener, closeListener);

       // Width and height are fixed pixel values and are not read from the screen.
       // use_dialog_frame is taken from the global DUOTSDK config and turned into a string by
       // joining it with an empty string.
       RequestParameters.Builder adb = new RequestParameters.Builder()
                .setHeight(2310)
                .setWidth(1080)
                .addExtra("fetchAd", "true")
                .addExtra("shake_logo_size", "80")//摇一摇图标的尺寸
                .addExtra("use_dialog_frame", DUOTSDK.sdkConfig.useDialogFrame+"");
        // adListener is already initialised here, because field initializers run right after
        // super() returns and before the rest of this constructor body.
        ad = new SplashAd(ac.getApplicationContext(), slotId, adb.build(), adListener);
    }

    public  SplashAd ad;

    public DUOTSDK.SplashAdCallback splashCallback = new DUOTSDK.SplashAdCallback(){
        @Override
        public void onAdSkip() {

        }

        @Override
        public void onAdTimeOver() {

        }
    };

    @Override
    public void onActivityDestroyed(Activity activity){
        super.onActivityDestroyed(activity);
        // The base class is notified first, and then the SDK splash ad is destroyed along with the
        // hosting activity.
        if (ad != null){
            ad.destroy();
        }
    }

    @Override
    public void load() {
        ad.load();
    }

    public final SplashInteractionListener adListener = new SplashInteractionListener() {
        // This flag is never reset, so once the ad has loaded, every later failure counts as a
        // show failure with code -2.
        public boolean downloaded = false;
        @Override
        public void onAdFailed(String reason) {
            if (!downloaded){
                loadFailed("-1",reason);
            }else {
                showFailed("-2",reason);
            }
        }

        @Override
        public void onAdPresent() {
            listener.onShowSuccess();
        }

        @Override
        public void onADLoaded() {
            downloaded = true;
            onAdReady(this::showAd);
        }

        private void showAd(ViewGroup container,Object callback){
            if (callback != null){
                splashCallback = (DUOTSDK.SplashAdCallback) callback;
            }
            // Unlike the video helpers, the splash ad is drawn into the container given to showAd,
            // so the container argument matters here.
            ad.show(container);
        }

        @Override
        public void onAdDismissed() {
            // Every dismissal is reported as onAdTimeOver. A skip also has its own onAdSkip call
            // below.
            splashCallback.onAdTimeOver();
        }

        @Override
        public void onAdSkip() {
            splashCallback.onAdSkip();
        }

        @Override
        public void onAdClick() {
            listener.onClick();
        }

        @Override
        public void onAdCacheFailed() {

        }

        @Override
        public void onAdExposed() {

        }

        @Override
        public void onAdCacheSuccess() {

        }

        @Override
        public void onLpClosed() {

        }

    };

}
