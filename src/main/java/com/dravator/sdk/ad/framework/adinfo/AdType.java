package com.dravator.sdk.ad.framework.adinfo;

/**
 * Ad formats. The value is the constant's name: it is the key of the server's ad-unit config
 * (e.g. "SPLASH_LOCAL" style keys) and the "ad_type" of show reports.
 */
public enum AdType {
    SPLASH("SPLASH"),
    REWARDED_VIDEO("REWARDED_VIDEO"),
    INTERSTITIAL("INTERSTITIAL"),
    INTERSTITIAL_FULL("INTERSTITIAL_FULL"),
    FULL_SCREEN_VIDEO("FULL_SCREEN_VIDEO"),
    NATIVE("NATIVE"),
    BANNER("BANNER");

    private final String value;

    AdType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
