// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNativeManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String reason);

        void onNoAd(int code, String reason);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        handler.post(() -> listener.onNoAd(NoAd.CODE, NoAd.MESSAGE));
    }
}
