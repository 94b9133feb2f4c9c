// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the SDK's state once init ran.
// The stand-in has no server, so the configs and properties it would send stay empty.
package com.evsarel.sdk.duotsdk;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.HashMap;
import java.util.Map;

final class SdkCore {
    final AdConfigCache adConfigCache = new AdConfigCache(this);
    final Map<String, String> serverProperties = new HashMap<>();
    boolean inited;
    boolean downCheck;
    TTCustomController customController;
}
