// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
// A response exists only for a filled request, so this stand-in never makes one.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface ExpressResponse {

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);
    }

    interface ExpressAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPrivacyClick();

        void onADFunctionClick();

        void onADPermissionClose();
    }

    interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    void setInteractionListener(ExpressInteractionListener listener);

    void setAdPrivacyListener(ExpressAdDownloadWindowListener listener);

    void setAdDislikeListener(ExpressDislikeListener listener);

    void setAdCloseListener(ExpressCloseListener listener);

    void render();

    View getExpressAdView();
}
