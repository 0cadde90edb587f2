// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the result of one network asked during a load.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
    String getAdnName();

    String getMediationRit();

    int getErrCode();

    String getErrMsg();
}
