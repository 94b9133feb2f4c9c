// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the reward video loader; the
// app's com.evsarel.baidu.BaiduRewardAdHelper serves it. Without an ad the request just ends.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;

public class RewardVideoAdLoader {

    public void loadAndShowRewardVideoAd(Activity activity, String slotId, ExParams exParams, DUOTSDK.RewardVideoAdCallback callback) {
        new AdRequest(activity, slotId, exParams) {
            @Override
            void onReady(Show show) {
                show.show(null, callback);
            }

            @Override
            void onShowSuccess() {
                callback.onADShow();
            }
        }.loadSdkSlot("com.evsarel.baidu.BaiduRewardAdHelper");
    }
}
