// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): price and source of a loaded or shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getEcpm();

    String getSlotId();

    int getReqBiddingType();

    String getSdkName();

    String getRequestId();

    String getErrorMsg();

    String getLevelTag();
}
