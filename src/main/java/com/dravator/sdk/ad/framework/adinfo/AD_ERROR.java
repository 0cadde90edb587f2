package com.dravator.sdk.ad.framework.adinfo;

/**
 * Names of the ad load errors that are counted in WCoreData under "ad_error:" + name (see
 * BaseImpl.trackError and RewardedVideoAdImpl) and sent with show reports.
 */
public final class AD_ERROR {
    public static final String[] ERRORS = {
            "AD_ERROR_0", "AD_ERROR_100", "AD_ERROR_101", "AD_ERROR_112", "AD_ERROR_114", "AD_ERROR_129",
            "AD_ERROR_132", "AD_ERROR_136", "AD_ERROR_137", "AD_ERROR_138", "AD_ERROR_206", "AD_ERROR_221",
            "AD_ERROR_228", "AD_ERROR_10111"
    };

    private AD_ERROR() {
    }
}
