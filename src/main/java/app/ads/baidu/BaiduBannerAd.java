/*
 * Wraps a banner AdView from the mobads SDK in the shared AdSlot lifecycle. loadAd builds a fresh
 * view sized to the configured banner width and attaches a listener that turns SDK events into
 * AdSlot callbacks. Readiness registers a show callback, and failures are split into load or show
 * failures by whether readiness was seen. Close is passed to the banner config. The view is
 * destroyed on reload and when the host activity is destroyed.
 */
package app.ads.baidu;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.evsarel.sdk.duotsdk.ExParams;

import org.json.JSONObject;

import app.ads.core.base.AdCallbacks;
import app.ads.core.base.AdSlot;

public class BaiduBannerAd extends AdSlot {
    public AdView bannerView;

    public BaiduBannerAd(Activity activity, String slotId, ExParams exParams, AdCallbacks.Listener advertListener, AdCallbacks.BannerConfig bConfig) {
        super(activity, slotId, exParams, advertListener, bConfig);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        if (bannerView != null)
            bannerView.destroy();
    }

    @Override
    public void loadAd() {
        // A previous view is destroyed before it is replaced, so each reload releases the view it
        // replaces.
        if (bannerView != null)
            bannerView.destroy();
        bannerView = new AdView(activity, slotId);
        // Width comes from the banner size in ExParams; height wraps the content.
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(exParams.getBannerSize().width(), ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.setListener(new AdViewListener() {
            // Each load creates a new listener, so this flag starts false for every load.
            public boolean loaded = false;

            @Override
            public void onAdReady(AdView adView) {
                loaded = true;
                setShowCallback((viewGroup, obj) -> {
                });
            }

            @Override
            public void onAdShow(JSONObject info) {
                listener.onShowSuccess();
            }

            @Override
            public void onAdClick(JSONObject info) {
                listener.onAdClick();
            }

            @Override
            public void onAdFailed(String reason) {
                // Failures before the ad is ready count as load failures, later ones as show failures
                if (!this.loaded) {
                    loadFailed(String.valueOf(-1), reason);
                } else {
                    showFailed(String.valueOf(-2), reason);
                }
            }

            @Override
            public void onAdSwitch() {
            }

            @Override
            public void onAdClose(JSONObject info) {
                config.onAdClosed();
            }
        });
    }
}
