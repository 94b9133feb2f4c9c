// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the native express loader; the
// app's app.ads.baidu.BaiduNativeAd serves it. Without an ad the container stays empty.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;
import android.view.ViewGroup;

public class NativeExpressAdLoader {

    public void loadAndShowNativeExpressAd(Activity activity, String slotId, ViewGroup container, ExParams exParams) {
        new AdRequest(activity, slotId, exParams) {
            @Override
            void onReady(Show show) {
                show.show(container, null);
            }
        }.loadAppSlot("app.ads.baidu.BaiduNativeAd");
    }
}
