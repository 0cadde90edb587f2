// Stand-in for the ad SDK's dislike dialog (com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void setDislikeCallback(IMediationDislikeCallback callback);

    void showDislikeDialog();
}
