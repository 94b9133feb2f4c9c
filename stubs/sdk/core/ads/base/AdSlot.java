// Stand-in for the ad SDK's slot base (sdk.core.ads.base), not rebuilt: one provider's ad for one
// slot. The loader that creates it hears the outcome of load() through its SlotCallback.
package sdk.core.ads.base;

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

        void onShowFailed(String code, String msg);
    }

    protected final ExParams exParams;
    protected final AdCallbacks.Listener listener;
    protected final AdCallbacks.BannerConfig closeListener;
    private SlotCallback slotCallback;

    public AdSlot(Activity activity, String slotId, ExParams exParams, AdCallbacks.Listener listener, AdCallbacks.BannerConfig closeListener) {
        this.exParams = exParams;
        this.listener = listener;
        this.closeListener = closeListener;
    }

    public abstract void load();

    public void onActivityDestroyed(Activity activity) {
    }

    public void setSlotCallback(SlotCallback slotCallback) {
        this.slotCallback = slotCallback;
    }

    public void onAdReady(ShowCallback show) {
        slotCallback.onAdReady(show);
    }

    public void loadFailed(String code, String msg) {
        slotCallback.onLoadFailed(code, msg);
    }

    public void showFailed(String code, String msg) {
        slotCallback.onShowFailed(code, msg);
    }
}
