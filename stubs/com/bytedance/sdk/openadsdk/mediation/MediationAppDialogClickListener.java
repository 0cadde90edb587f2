// Stand-in for the ad SDK's app-dialog click listener (com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationAppDialogClickListener {
    void onButtonClick(int buttonType);
}
