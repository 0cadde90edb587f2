package com.dravator.sdk.ad.framework.adinfo;

/**
 * Ad networks. The value is compared case-insensitively with the network name the mediation SDK
 * reports for a winning ad ("pangle", "gdt", ...); "ks" and "YLH" are matched separately by the
 * callers.
 */
public enum AdPlatform {
    GROMORE("gromore"),
    PANGLE("pangle"),
    GDT("gdt"),
    KUAISHOU("kuaishou"),
    BAIDU("baidu"),
    UNKNOWN("unknown");

    private final String value;

    AdPlatform(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
