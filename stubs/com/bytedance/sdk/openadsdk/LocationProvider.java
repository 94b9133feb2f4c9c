// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), not rebuilt: the location an
// app may give the SDK through its TTCustomController.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
