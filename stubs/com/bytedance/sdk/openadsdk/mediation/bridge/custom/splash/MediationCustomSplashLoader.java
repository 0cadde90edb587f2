// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): base class of a custom network's splash adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomSplashLoader extends MediationCustomBaseLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(ViewGroup container);

    public void callSplashAdShow() {
        callShow();
    }

    public void callSplashAdClicked() {
        report("click");
    }

    public void callSplashAdSkip() {
        report("skip");
    }

    public void callSplashAdDismiss() {
        report("dismiss");
    }
}
