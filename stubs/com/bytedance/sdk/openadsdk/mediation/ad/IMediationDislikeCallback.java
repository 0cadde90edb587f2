// Stand-in for the ad SDK's dislike callback (com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
    void onCancel();

    void onSelected(int index, String reason);

    void onShow();
}
