/*
 * Shows an interstitial ad for AdIds.INSERT_AD_ID, first overwriting that ad's provider-1 config
 * with the server property new_insert_ad when it is non-empty.
 */
package com.galvelin.spgszh.util;

import android.app.Activity;
import android.text.TextUtils;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.galvelin.spgszh.Adconfig.AdIds;

public class AdShowCenter {
    public static void AdForIntertion(Activity activity){
        String adIds = DUOTSDK.getServerConfigProperty("new_insert_ad", "");
        if(!TextUtils.isEmpty(adIds)){
            // A failed rewrite is only printed; the ad still loads with the config the SDK already
            // held.
            try {
                DuotReflectUtil.replaceAdId(Long.valueOf(AdIds.INSERT_AD_ID), adIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DUOTSDK.createInteractionExpressAdLoader()
                .loadAndShowInteractionExpressAd(activity, AdIds.INSERT_AD_ID);

    }
}
