// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): a rendered (express) banner ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTNativeExpressAd {
    MediationBaseManager getMediationManager();

    View getExpressAdView();

    void destroy();
}
