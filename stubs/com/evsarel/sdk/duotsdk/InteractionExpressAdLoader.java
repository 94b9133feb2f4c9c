// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the interstitial loader; the
// app's app.ads.baidu.BaiduInterstitialAd serves it and shows it over the activity.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;

public class InteractionExpressAdLoader {

    public void loadAndShowInteractionExpressAd(Activity activity, String slotId) {
        new AdRequest(activity, slotId, new ExParams()) {
            @Override
            void onReady(Show show) {
                show.show(null, null);
            }
        }.loadAppSlot("app.ads.baidu.BaiduInterstitialAd");
    }
}
