// Stand-in for the ad SDK (com.evsarel.sdk.duotsdk), not rebuilt: the extra parameters of one ad
// request.
package com.evsarel.sdk.duotsdk;

public class ExParams {
    public String userId;
    public String customData;
    private int expressViewAcceptedPxWidth;

    public ExParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ExParams setCustomData(String customData) {
        this.customData = customData;
        return this;
    }

    public ExParams setExpressViewAcceptedPxWidth(int width) {
        this.expressViewAcceptedPxWidth = width;
        return this;
    }

    // A banner or express ad is as wide as the width the caller accepts
    public BannerSize getBannerSize() {
        return new BannerSize(expressViewAcceptedPxWidth);
    }

    public static class BannerSize {
        private final int width;

        BannerSize(int width) {
            this.width = width;
        }

        public int width() {
            return width;
        }
    }
}
