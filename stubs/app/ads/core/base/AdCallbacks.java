// Stand-in for the ad SDK's slot base (app.ads.core.base), not rebuilt: what a provider slot
// reports to the loader that created it.
package app.ads.core.base;

public class AdCallbacks {

    public interface Listener {
        void onShowSuccess();

        void onAdClick();

        void onShowFailed(String code, String msg);
    }

    public interface BannerConfig {
        void onAdClosed();
    }
}
