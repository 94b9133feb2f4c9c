// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDialogFrame(boolean dialogFrame) {
    }

    public void setRequestParameters(RequestParameters requestParameters) {
    }

    public void load() {
        handler.post(() -> listener.onNoAd(NoAd.CODE, NoAd.MESSAGE));
    }

    public void show(Activity activity) {
        // Nothing was ever loaded, so there is nothing to show
        handler.post(() -> listener.onADExposureFailed());
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
