package com.galvelin.spgszh.util.bottompopfragmentmenu;

import com.galvelin.spgszh.UniteApplication;
import com.sdk.tool.CustomSharePerferences;

public class PrivacyProxy {

    /**
     * True once the user has agreed to the privacy terms on the start page.
     */
    public static boolean getUserLicenceStatus() {
        return CustomSharePerferences.get(UniteApplication.USER_HAD_AGREE_PRO, false);
    }
}
