// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onAdFailed(String reason);

    void onAdPresent();

    void onADLoaded();

    void onAdDismissed();

    void onAdSkip();

    void onAdClick();

    void onAdCacheFailed();

    void onAdExposed();

    void onAdCacheSuccess();

    void onLpClosed();
}
