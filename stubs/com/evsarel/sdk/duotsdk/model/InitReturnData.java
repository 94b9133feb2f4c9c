// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the ad configs the server
// answers init with; for each ad id, the provider that serves it and that provider's config.
package com.evsarel.sdk.duotsdk.model;

import java.util.List;

public class InitReturnData {

    public static class AdConfig {
        public List<ProviderAdConfig> providerAdConfigs;
    }

    public static class ProviderAdConfig {
        public long providerId;
        public String providerConfig;
    }
}
