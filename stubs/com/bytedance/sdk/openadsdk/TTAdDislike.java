// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the "not interested" choice of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
