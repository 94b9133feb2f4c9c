// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters requestParameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }

    public void show(ViewGroup container) {
        // Nothing was ever loaded, so there is nothing to show
        handler.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
