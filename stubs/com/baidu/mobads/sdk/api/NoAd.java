// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api), not rebuilt: it has no ad to give, so
// every request is answered with "no ad" on the main thread.
package com.baidu.mobads.sdk.api;

final class NoAd {
    static final int CODE = 0;
    static final String MESSAGE = "no ad";

    private NoAd() {
    }
}
