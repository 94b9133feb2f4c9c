// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the full-screen video loader;
// the app's com.evsarel.baidu.BaiduFullScreenVideoAdHelper serves it.
package com.evsarel.sdk.duotsdk;

import android.app.Activity;

public class FullScreenVideoAdLoader {

    public void loadAndShowFullScreenVideoAd(Activity activity, String slotId, ExParams exParams, DUOTSDK.FullVideoAdCallback callback) {
        new AdRequest(activity, slotId, exParams) {
            @Override
            void onReady(Show show) {
                show.show(null, callback);
            }
        }.loadSdkSlot("com.evsarel.baidu.BaiduFullScreenVideoAdHelper");
    }
}
