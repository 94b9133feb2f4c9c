/*
 * Wraps another TTCustomController and decides, for each privacy question the ad SDK asks, whether
 * to answer itself or pass the question on. Each question has a FLAGS constant. When that
 * constant's applyRule is true, the answer is throttled to one grant or one fresh fetch per
 * 60-second window. Otherwise the wrapped controller answers, or the superclass default if none
 * was given. The timestamps and cached values live on the enum constants, so every instance of
 * this class shares them. Write-external and Android ID access also require
 * PrivacyProxy.getUserLicenceStatus() to be true.
 */
package com.galvelin.spgszh.privacy;

import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.galvelin.spgszh.util.bottompopfragmentmenu.PrivacyProxy;

public class CustomTTCustomController extends TTCustomController {
    /**
     * Delegate consulted whenever a rule is off; it may be null, in which case the superclass
     * defaults answer instead.
     */
    TTCustomController ttCustomController;
    // 规则开启时，每个周期内只放行或重新获取一次
    final long LOOP_TIME = 60 * 1000L;

    /**
     * Package-private, so instances are built from within this package; passing null is allowed
     * and selects the superclass defaults.
     */
    CustomTTCustomController(TTCustomController customController) {
        this.ttCustomController = customController;
    }

    /**
     * One constant per throttled question; the constructor argument sets applyRule, and
     * FLAG_CAN_USE_PHONE_STATE is the only one built with false, so that question always goes to
     * the delegate.
     */
    enum FLAGS {
        /**
         * 是否允许SDK主动使用地理位置信息
         */
        FLAG_CAN_USE_LOCATION(true),
        /**
         * 地理位置信息
         */
        FLAG_TTLOCATION(true),
        /**
         * 是否允许SDK使用应用列表
         */
        FLAG_ALIST(true),
        /**
         * 是否允许SDK主动使用手机硬件参数，如：imei
         */
        FLAG_CAN_USE_PHONE_STATE(false),
        /**
         * imei
         */
        FLAG_DEV_IMEI(true),
        /**
         * 是否允许SDK主动使用Wifi相关状态
         */
        FLAG_CAN_USE_WIFI_STATE(true),
        /**
         * mac地址
         */
        FLAG_MAC_ADDRESS(true),
        /**
         * 是否允许SDK主动使用外部存储
         */
        FLAG_CAN_USE_WRITE_EXTERNAL(true),
        /**
         * oaid
         */
        FLAG_DEV_OAID(true),
        /**
         * 是否使用AndroidID
         */
        FLAG_CAN_USE_ANDROID_ID(true);

        /**
         * Last value fetched by the getter-style rules (location, OAID); it is returned unchanged
         * until the window expires, even when the fetch produced null.
         */
        Object oldValue = null;
        /**
         * Time in milliseconds of the last grant or fetch; -1 marks that none has happened yet in
         * this process.
         */
        long lastGetTime = -1L;
        boolean applyRule;

        FLAGS(boolean applyRule) {
            this.applyRule = applyRule;
        }
    }


    /**
     * 是否允许SDK主动使用地理位置信息
     *
     * @return true可以允许获取
     */
    public boolean isCanUseLocation() {
        // Throttle example: a first call at t=0 returns true and stores 0; a call at 30000 ms
        // returns false; at 60000 ms the difference equals LOOP_TIME, so it returns true and
        // starts a new window.
        if (FLAGS.FLAG_CAN_USE_LOCATION.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_CAN_USE_LOCATION.lastGetTime == -1) {
                FLAGS.FLAG_CAN_USE_LOCATION.lastGetTime = currentTime;
                return true;
            } else if (currentTime - FLAGS.FLAG_CAN_USE_LOCATION.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_CAN_USE_LOCATION.lastGetTime = currentTime;
                return true;
            } else {
                return false;
            }
        } else {
            return ttCustomController != null ? ttCustomController.isCanUseLocation() : super.isCanUseLocation();
        }
    }

    /**
     * 提供经纬度
     */
    public LocationProvider getTTLocation() {
        // Fetches a fresh location from the delegate at most once per window and serves the cached
        // one in between, so callers within 60 s of a fetch get the same object.
        if (FLAGS.FLAG_TTLOCATION.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_TTLOCATION.lastGetTime == -1) {
                FLAGS.FLAG_TTLOCATION.lastGetTime = currentTime;
                FLAGS.FLAG_TTLOCATION.oldValue = ttCustomController != null ? ttCustomController.getTTLocation() : super.getTTLocation();
            } else if (currentTime - FLAGS.FLAG_TTLOCATION.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_TTLOCATION.lastGetTime = currentTime;
                FLAGS.FLAG_TTLOCATION.oldValue = ttCustomController != null ? ttCustomController.getTTLocation() : super.getTTLocation();
            }
            return FLAGS.FLAG_TTLOCATION.oldValue == null ? null : (LocationProvider) FLAGS.FLAG_TTLOCATION.oldValue;
        } else {
            return ttCustomController != null ? ttCustomController.getTTLocation() : super.getTTLocation();
        }
    }

    /**
     * 是否允许SDK使用该手机设备的alist应用列表
     */
    public boolean alist() {
        // Same throttle as isCanUseLocation, but the comparison is strictly greater: a call
        // exactly 60000 ms after the last grant still returns false, and one at 60001 ms returns
        // true.
        if (FLAGS.FLAG_ALIST.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_ALIST.lastGetTime == -1) {
                FLAGS.FLAG_ALIST.lastGetTime = currentTime;
                return true;
            } else if (currentTime - FLAGS.FLAG_ALIST.lastGetTime > LOOP_TIME) {
                FLAGS.FLAG_ALIST.lastGetTime = currentTime;
                return true;
            } else {
                return false;
            }
        } else {
            return ttCustomController != null ? ttCustomController.alist() : super.alist();
        }
    }

    /**
     * 是否允许SDK主动使用手机硬件参数，如：imei
     *
     * @return true:允许;false：禁止
     */
    public boolean isCanUsePhoneState() {
        // This constant is built with applyRule false, so this branch is skipped and the delegate
        // or superclass decides.
        if (FLAGS.FLAG_CAN_USE_PHONE_STATE.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_CAN_USE_PHONE_STATE.lastGetTime == -1) {
                FLAGS.FLAG_CAN_USE_PHONE_STATE.lastGetTime = currentTime;
                return true;
            } else if (currentTime - FLAGS.FLAG_CAN_USE_PHONE_STATE.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_CAN_USE_PHONE_STATE.lastGetTime = currentTime;
                return true;
            } else {
                return false;
            }
        } else {
            return ttCustomController != null ? ttCustomController.isCanUsePhoneState() : super.isCanUsePhoneState();
        }
    }

    /**
     * 是否允许SDK主动使用Wifi相关状态
     *
     * @return true可以允许获取，false，禁止获取
     */
    public boolean isCanUseWifiState() {
        if (FLAGS.FLAG_CAN_USE_WIFI_STATE.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_CAN_USE_WIFI_STATE.lastGetTime == -1) {
                FLAGS.FLAG_CAN_USE_WIFI_STATE.lastGetTime = currentTime;
                return true;
            } else if (currentTime - FLAGS.FLAG_CAN_USE_WIFI_STATE.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_CAN_USE_WIFI_STATE.lastGetTime = currentTime;
                return true;
            } else {
                return false;
            }
        } else {
            return ttCustomController != null ? ttCustomController.isCanUseWifiState() : super.isCanUseWifiState();
        }
    }

    /**
     * 是否允许SDK主动使用外部存储
     *
     * @return true:可以使用；false:禁止使用
     */
    public boolean isCanUseWriteExternal() {
        // No throttle here: without the licence status the answer is false; otherwise the delegate
        // or superclass decides, and FLAG_CAN_USE_WRITE_EXTERNAL is not consulted.
        if (!PrivacyProxy.getUserLicenceStatus()) return false;
        return ttCustomController != null ? ttCustomController.isCanUseWriteExternal() : super.isCanUseWriteExternal();
    }

    /**
     * 返回当前设备的OAID
     *
     * @return oaid
     */
    public String getDevOaid() {
        // Caches the OAID string per window in the same way getTTLocation caches the location,
        // including a cached null.
        if (FLAGS.FLAG_DEV_OAID.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_DEV_OAID.lastGetTime == -1) {
                FLAGS.FLAG_DEV_OAID.lastGetTime = currentTime;
                FLAGS.FLAG_DEV_OAID.oldValue = ttCustomController != null ? ttCustomController.getDevOaid() : super.getDevOaid();
            } else if (currentTime - FLAGS.FLAG_DEV_OAID.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_DEV_OAID.lastGetTime = currentTime;
                FLAGS.FLAG_DEV_OAID.oldValue = ttCustomController != null ? ttCustomController.getDevOaid() : super.getDevOaid();
            }
            return FLAGS.FLAG_DEV_OAID.oldValue == null ? null : (String) FLAGS.FLAG_DEV_OAID.oldValue;
        } else {
            return ttCustomController != null ? ttCustomController.getDevOaid() : super.getDevOaid();
        }
    }

    /**
     * 是否使用AndroidID
     *
     * @return false:不使用；true:使用。
     */
    public boolean isCanUseAndroidId() {
        // The licence check runs before the throttle, so a refused call does not use up the
        // window's single grant.
        if (!PrivacyProxy.getUserLicenceStatus()) return false;
        if (FLAGS.FLAG_CAN_USE_ANDROID_ID.applyRule) {
            long currentTime = System.currentTimeMillis();
            if (FLAGS.FLAG_CAN_USE_ANDROID_ID.lastGetTime == -1) {
                FLAGS.FLAG_CAN_USE_ANDROID_ID.lastGetTime = currentTime;
                return true;
            } else if (currentTime - FLAGS.FLAG_CAN_USE_ANDROID_ID.lastGetTime >= LOOP_TIME) {
                FLAGS.FLAG_CAN_USE_ANDROID_ID.lastGetTime = currentTime;
                return true;
            } else {
                return false;
            }
        } else {
            return ttCustomController != null ? ttCustomController.isCanUseAndroidId() : super.isCanUseAndroidId();
        }
    }

}
