// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): what the mediation knows of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationBaseManager {
    List<MediationAdLoadInfo> getAdLoadInfo();

    List<MediationAdEcpmInfo> getCacheList();

    MediationAdEcpmInfo getShowEcpm();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    MediationAdEcpmInfo getBestEcpm();

    void destroy();

    boolean isReady();
}
