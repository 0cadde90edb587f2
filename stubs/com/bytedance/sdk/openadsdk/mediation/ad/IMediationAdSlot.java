// Stand-in for the ad SDK's mediation slot view (com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot): a type carried in a value set (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
