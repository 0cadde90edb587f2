// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the reward a custom network adapter reports.
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    boolean rewardVerify();

    float getAmount();

    String getRewardName();

    Map<String, Object> getCustomData();
}
