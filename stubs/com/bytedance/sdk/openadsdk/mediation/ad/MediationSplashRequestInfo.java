// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the fallback network a splash request names.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String adUnitId;
    private final String appId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String adUnitId, String appId, String appKey) {
        this.adnName = adnName;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
