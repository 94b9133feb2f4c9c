/*
 * Adapts an express interstitial ad to the AdSlot lifecycle. The constructor creates the SDK ad on
 * the application context, attaches the single adListener and applies the dialog frame from the
 * global SDK config. loadAd then only sets default request parameters and starts loading. A
 * cache-success event registers a show callback that displays the ad on the slot's activity.
 * No-ad, load and cache failures go to loadFailed, while exposure results go straight to the
 * listener. Destroying the activity destroys the SDK ad.
 */
package app.ads.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;

import app.ads.core.base.AdCallbacks;
import app.ads.core.base.AdSlot;

/**
 * 插屏广告
 */
public class BaiduInterstitialAd extends AdSlot {
    public BaiduInterstitialAd(Activity activity, String slotId, ExParams exParams, AdCallbacks.Listener advertListener, AdCallbacks.BannerConfig bConfig) {
        super(activity, slotId, exParams, advertListener, bConfig);
        expressAd = new ExpressInterstitialAd(activity.getApplicationContext(), slotId);
        // adListener is a field initializer, so it runs right after the super call and is already
        // set here even though it is declared further down.
        expressAd.setLoadListener(adListener);
        expressAd.setDialogFrame(DUOTSDK.sdkConfig.dialogFrame);
    }

    public ExpressInterstitialAd expressAd;
    public final ExpressInterstitialListener adListener = new ExpressInterstitialListener() {
        @Override
        public void onAdClick() {
            listener.onAdClick();
        }

        @Override
        public void onAdClose() {
            config.onAdClosed();
        }

        @Override
        public void onNoAd(int code, String message) {
            // The SDK code is replaced by -1 here, while onAdFailed passes the SDK code through.
            loadFailed(String.valueOf(-1), message);
        }

        @Override
        public void onADLoaded() {
        }

        @Override
        public void onAdFailed(int code, String message) {
            loadFailed(String.valueOf(code), message);
        }

        @Override
        public void onAdCacheSuccess() {
            // The cached ad is shown once the host asks for it
            setShowCallback(this::showAd);
        }

        @Override
        public void onAdCacheFailed() {
            loadFailed(String.valueOf(-1), "广告加载失败");
        }

        @Override
        public void onLpClosed() {
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        private void showAd(ViewGroup viewGroup, Object obj) {
            // The ad is shown on the slot's activity rather than the application context used to
            // create it.
            expressAd.show(activity);
        }

        @Override
        public void onADExposed() {
            listener.onShowSuccess();
        }

        @Override
        public void onADExposureFailed() {
            listener.onShowFailed(String.valueOf(-2), "展示失败");
        }
    };

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void loadAd() {
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        expressAd.setRequestParameters(requestParameters);
        expressAd.load();
    }
}
