// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the banner loader; the app's
// app.ads.baidu.BaiduBannerAd serves it. Without an ad the container stays empty.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdLoader {

    public void loadAndShowBannerAd(Activity activity, String slotId, ViewGroup container, ExParams exParams) {
        new AdRequest(activity, slotId, exParams) {
            @Override
            void onReady(Show show) {
                show.show(container, null);
            }
        }.loadAppSlot("app.ads.baidu.BaiduBannerAd");
    }
}
