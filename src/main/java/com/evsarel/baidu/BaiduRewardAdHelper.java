/*
 * Wraps a Baidu rewarded video ad in an AdSlot. The SDK ad is created in the constructor, but the
 * user id, the extra data and the request parameters are applied on each load() call, just before
 * the request. After the video downloads, showAd is handed to onAdReady, and when it is called it
 * stores the caller's RewardVideoAdCallback and shows the ad. Failures are reported as load or
 * show errors. Showing and clicks go to the slot listener, closing goes to the close listener, and
 * skips and verified rewards go to the reward callback.
 */
package com.evsarel.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;

import sdk.core.ads.base.AdSlot;
import sdk.core.ads.base.AdCallbacks;

public class BaiduRewardAdHelper extends AdSlot {

    public BaiduRewardAdHelper(Activity ac, String slotId, ExParams exParams,
                                   AdCallbacks.Listener listener, AdCallbacks.BannerConfig closeListener) {
        super(ac, slotId, exParams, listener, closeListener);

        ad = new RewardVideoAd(ac, slotId, adListener);
    }

    public RewardVideoAd ad ;

    public DUOTSDK.RewardVideoAdCallback rewardCallback = new DUOTSDK.RewardVideoAdCallback(){
        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onSkip() {

        }

        @Override
        public void onReward() {

        }
    };

    @Override
    public void load() {
        ad.setDownloadAppConfirmPolicy(3);
        // These values are read from exParams on every load, so changes made between loads reach
        // the next request.
        ad.setUserId(exParams.userId);
        ad.setExtraInfo(exParams.customData);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        ad.setRequestParameters(requestParameters);
        ad.load();
    }

    public RewardVideoAd.RewardVideoAdListener adListener = new RewardVideoAd.RewardVideoAdListener() {

        // This flag is set once the video downloads and is never cleared, so any later onAdFailed,
        // even during a reload, is reported as a show failure with code -2 and not as a load
        // failure.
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
        public void onVideoDownloadSuccess() {
            downloaded = true;
            onAdReady(this::showAd);
        }

        private void showAd(ViewGroup container, Object callback) {
            if (callback != null){
                // A null callback keeps the earlier one. A callback of another type throws
                // ClassCastException.
                rewardCallback = (DUOTSDK.RewardVideoAdCallback) callback;
            }
            ad.setShowDialogOnSkip(false);
            ad.show();
        }

        @Override
        public void onVideoDownloadFailed() {
            loadFailed("-1","广告加载失败");
        }

        @Override
        public void onAdShow() {
            listener.onShowSuccess();
        }

        @Override
        public void onAdClick() {
            listener.onClick();
        }

        @Override
        public void onAdSkip(float playScale) {
            rewardCallback.onSkip();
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
        public void onRewardVerify(boolean rewardVerify) {
            // The reward callback fires only when the SDK verifies the reward. A false result is
            // dropped without any callback.
            if (rewardVerify) {
                rewardCallback.onReward();
            }
        }
    };
}
