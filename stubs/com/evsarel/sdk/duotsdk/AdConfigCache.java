// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the ad configs the server sent
// at init, by ad id.
package com.evsarel.sdk.duotsdk;

import com.evsarel.sdk.duotsdk.model.InitReturnData;

import java.util.HashMap;
import java.util.Map;

public final class AdConfigCache {
    // The core whose init filled this cache
    final SdkCore core;
    public Map<Long, InitReturnData.AdConfig> adConfigs = new HashMap<>();

    AdConfigCache(SdkCore core) {
        this.core = core;
    }
}
