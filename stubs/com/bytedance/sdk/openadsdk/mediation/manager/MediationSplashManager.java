// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the manager of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}
