/*
 * Loads feed-style express ads through BaiduNativeManager and renders the first returned response
 * into a host container. loadAd requests ads at the configured banner width. On success it stores
 * a show callback that calls renderAd with the host's container. renderAd wires the interaction,
 * privacy and dislike listeners, then renders. The rendered view is added to the container on
 * success and removed when the user closes it, and the banner config is then notified. Errors
 * before a response arrives become load failures; later ones become show failures.
 */
package app.ads.baidu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.evsarel.sdk.duotsdk.ExParams;

import java.util.List;

import app.ads.core.base.AdCallbacks;
import app.ads.core.base.AdSlot;

/**
 * 信息流广告
 */
public class BaiduNativeAd extends AdSlot {
    public BaiduNativeManager nativeManager;

    public BaiduNativeAd(Activity activity, String slotId, ExParams exParams, AdCallbacks.Listener advertListener, AdCallbacks.BannerConfig bConfig) {
        super(activity, slotId, exParams, advertListener, bConfig);
        nativeManager = new BaiduNativeManager(activity, slotId);
    }

    @Override
    public void loadAd() {
        // The request width is taken from the configured banner size, so rendered ads match the
        // slot width.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .setWidth(exParams.getBannerSize().width())
                .build();

        BaiduNativeManager.ExpressAdListener adListener = new BaiduNativeManager.ExpressAdListener() {
            // Set once a usable response arrives; onNativeFail reads it to choose between a load
            // failure and a show failure.
            public boolean loaded = false;

            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                // A null or empty list counts as a load failure with code -2, and no show callback
                // is registered.
                if (ads == null || ads.isEmpty()) {
                    loadFailed(String.valueOf(-2), "广告请求失败");
                    return;
                }

                // Only the first response is kept; with three responses, for example, only one
                // becomes displayable.
                final ExpressResponse response = ads.get(0);

                loaded = true;
                // Rendering is deferred until the host supplies a container through the show
                // callback.
                setShowCallback((vg, obj) -> showResponse(response, vg, obj));
            }

            private void showResponse(ExpressResponse response, ViewGroup vg, Object obj) {
                renderAd(response, vg);
            }

            @Override
            public void onNativeFail(int code, String reason) {
                if (!this.loaded) {
                    loadFailed(String.valueOf(code), reason);
                } else {
                    showFailed(String.valueOf(code), reason);
                }
            }

            @Override
            public void onNoAd(int code, String reason) {
                // The SDK code and reason are replaced by -1 and a fixed message.
                loadFailed(String.valueOf(-1), "请求不到广告");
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
        };
        nativeManager.loadExpressAd(requestParameters, adListener);
    }

    public final void renderAd(ExpressResponse response, ViewGroup container) {
        response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdExposed() {
                listener.onShowSuccess();
            }

            @Override
            public void onAdUnionClick() {
            }

            @Override
            public void onAdRenderFail(View view, String reason, int code) {
                // Render failures come after loading, so they are reported as show failures with
                // the SDK code.
                showFailed(String.valueOf(code), reason);
            }

            @Override
            public void onAdRenderSuccess(View view, float width, float height) {
                // The rendered size arrives as float and is truncated to int for the layout
                // params; for example, 360.7 becomes 360.
                container.addView(view, new ViewGroup.LayoutParams((int) width, (int) height));
            }
        });

        response.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
            }

            @Override
            public void adDownloadWindowClose() {
            }

            @Override
            public void onADPermissionShow() {
            }

            @Override
            public void onADPrivacyClick() {
            }

            @Override
            public void onADFunctionClick() {
            }

            @Override
            public void onADPermissionClose() {
            }
        });

        response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
            @Override
            public void onDislikeWindowShow() {
            }

            @Override
            public void onDislikeItemClick(String reason) {
            }

            @Override
            public void onDislikeWindowClose() {
            }
        });

        // Registered before render, so a close on the displayed view can remove it and notify the
        // config.
        response.setAdCloseListener(closedResponse -> closeAd(container, closedResponse));
        response.render();
    }

    private void closeAd(ViewGroup container, ExpressResponse response) {
        // A null container skips removal but still reports the close.
        if (container != null)
            container.removeView(response.getExpressAdView());
        config.onAdClosed();
    }
}
