/*
 * Wraps a Baidu full-screen video ad in an AdSlot. The constructor builds the SDK ad with an empty
 * request-parameter set and the listener below, and load() starts the request. When the video
 * finishes downloading, the listener hands its showAd method to onAdReady, so the caller can show
 * the ad later with an optional FullVideoAdCallback. After that, SDK events go to three places:
 * the ad showing goes to that callback, clicks go to the slot listener, and closing goes to the
 * close listener.
 */
package com.evsarel.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;

import sdk.core.ads.base.AdSlot;
import sdk.core.ads.base.AdCallbacks;

public class BaiduFullScreenVideoAdHelper extends AdSlot {

    public BaiduFullScreenVideoAdHelper(Activity ac, String slotId, ExParams exParams,
                                   AdCallbacks.Listener listener, AdCallbacks.BannerConfig closeListener) {
        super(ac, slotId, exParams, listener, closeListener);

        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        // adListener is already set here, because Java runs field initializers right after super()
        // returns and before the rest of the constructor body, so the SDK gets the listener and
        // not null.
        ad = new FullScreenVideoAd(ac, slotId, adListener, false);
        ad.setRequestParameters(requestParameters);
    }

    public  FullScreenVideoAd ad ;

    /**
     * This default has empty methods so that onAdShow can call it before any caller supplies a
     * callback.
     */
    public DUOTSDK.FullVideoAdCallback fullVideoCallback = new DUOTSDK.FullVideoAdCallback(){
        @Override
        public void onVideoStart() {

        }
        @Override
        public void onVideoComplete() {

        }
    };

    @Override
    public void load() {
        ad.load();
    }

    public final FullScreenVideoAd.FullScreenVideoAdListener adListener = new FullScreenVideoAd.FullScreenVideoAdListener() {
        @Override
        public void onAdFailed(String reason) {
            loadFailed("-1",reason);
        }

        @Override
        public void onVideoDownloadSuccess() {
            onAdReady(this::showAd);
        }

        private void showAd(ViewGroup container, Object callback) {
            // A null callback keeps the one stored earlier, so later shows reuse it. A callback of
            // another type throws ClassCastException.
            if (callback != null){
                fullVideoCallback = (DUOTSDK.FullVideoAdCallback) callback;
            }
            if (ad == null) {
                showFailed("-2", "请在加载成功后进行广告展示！");
                return;
            }
            if (!ad.isReady()) {
                showFailed("-2", "视频广告未缓存/已展示/已过期");
                return;
            }
            ad.show();
        }

        @Override
        public void onVideoDownloadFailed() {
            loadFailed("-1","广告加载失败");
        }

        @Override
        public void onAdShow() {
            fullVideoCallback.onVideoStart();
        }

        @Override
        public void onAdClick() {
            listener.onClick();
        }

        @Override
        public void onAdClose(float playScale) {
            closeListener.onAdClosed();
        }

        @Override
        public void playCompletion() {
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdSkip(float playScale) {

        }

    };
}
