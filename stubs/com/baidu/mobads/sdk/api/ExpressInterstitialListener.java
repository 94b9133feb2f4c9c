// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onAdClick();

    void onAdClose();

    void onNoAd(int code, String message);

    void onADLoaded();

    void onAdFailed(int code, String message);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onADExposed();

    void onADExposureFailed();
}
