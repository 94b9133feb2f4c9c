// Stand-in for the ad SDK's slot base (sdk.core.ads.base), not rebuilt: what a provider slot
// reports to the loader that created it.
package sdk.core.ads.base;

public class AdCallbacks {

    public interface Listener {
        void onShowSuccess();

        void onClick();
    }

    public interface BannerConfig {
        void onAdClosed();
    }
}
