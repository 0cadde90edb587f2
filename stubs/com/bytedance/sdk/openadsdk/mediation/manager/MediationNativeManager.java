// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the manager of a feed ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    boolean isExpress();
}
