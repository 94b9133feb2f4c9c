/*
 * Holds the ad slot IDs passed to DUOTSDK and a timeout value.
 */
package com.galvelin.spgszh.Adconfig;

public class AdIds {
    public static String NATIVE_AD_ID = "YOUR_NATIVE_AD_ID";
    /**
     * Read by StartupPageActivity.showAd when loading the splash ad.
     */
    public static String SPLASH_AD_ID = "YOUR_SPLASH_AD_ID";
    public static String INSERT_AD_ID = "YOUR_INSERT_AD_ID";
    public static String REWARD_AD_ID = "YOUR_REWARD_AD_ID";
    public static String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    public static String FULL_SCREEN_VIDEO_AD_ID = "YOUR_FULL_SCREEN_VIDEO_AD_ID";

    /**
     * In milliseconds, 3 × 60 × 60 × 1000 = 10,800,000, which is three hours.
     */
    public static int OUT_TIME = 3 * 60 * 60 * 1000;
}
