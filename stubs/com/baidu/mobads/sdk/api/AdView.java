// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewListener listener;
    // The answer reaches the listener that is set by the time it arrives
    private final Runnable noAd = () -> listener.onAdFailed(NoAd.MESSAGE);

    public AdView(Context context, String adPlaceId) {
        super(context);
        // A banner view asks for its ad as soon as it is made
        handler.post(noAd);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        handler.removeCallbacks(noAd);
    }
}
