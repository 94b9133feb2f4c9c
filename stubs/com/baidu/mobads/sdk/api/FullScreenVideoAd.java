// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void playCompletion();

        void onAdLoaded();

        void onAdSkip(float playScale);
    }

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
    }

    public void load() {
        handler.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }

    // No video is ever cached
    public boolean isReady() {
        return false;
    }

    public void show() {
        handler.post(() -> listener.onAdFailed(NoAd.MESSAGE));
    }
}
