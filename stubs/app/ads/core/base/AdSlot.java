// Stand-in for the ad SDK's slot base (app.ads.core.base), not rebuilt: one provider's ad for one
// slot. The loader that creates it hears the outcome of loadAd() through its SlotCallback.
package app.ads.core.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.ExParams;

public abstract class AdSlot {

    /**
     * Shows the loaded ad; the loader passes its container and the caller's callback.
     */
    public interface ShowCallback {
        void show(ViewGroup container, Object callback);
    }

    public interface SlotCallback {
        void onAdReady(ShowCallback show);

        void onLoadFailed(String code, String msg);
    }

    protected final Activity activity;
    protected final String slotId;
    protected final ExParams exParams;
    protected final AdCallbacks.Listener listener;
    protected final AdCallbacks.BannerConfig config;
    private SlotCallback slotCallback;

    public AdSlot(Activity activity, String slotId, ExParams exParams, AdCallbacks.Listener listener, AdCallbacks.BannerConfig config) {
        this.activity = activity;
        this.slotId = slotId;
        this.exParams = exParams;
        this.listener = listener;
        this.config = config;
    }

    public abstract void loadAd();

    public void onActivityDestroyed(Activity activity) {
    }

    public void setSlotCallback(SlotCallback slotCallback) {
        this.slotCallback = slotCallback;
    }

    public void setShowCallback(ShowCallback show) {
        slotCallback.onAdReady(show);
    }

    public void loadFailed(String code, String msg) {
        slotCallback.onLoadFailed(code, msg);
    }

    public void showFailed(String code, String msg) {
        listener.onShowFailed(code, msg);
    }
}
