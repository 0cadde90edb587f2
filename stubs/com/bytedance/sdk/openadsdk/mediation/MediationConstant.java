// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): constants of the mediation.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY,
        AD_IS_EXPIRED
    }
}
