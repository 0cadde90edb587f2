// Stand-in for the ad SDK's preload request info (com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public interface IMediationPreloadRequestInfo {
    int getAdType();

    AdSlot getAdSlot();

    List<String> getPrimeRitList();
}
