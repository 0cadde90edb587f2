// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): base class of a custom network's full-screen video adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomFullVideoLoader extends MediationCustomBaseLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public void callFullVideoAdShow() {
        callShow();
    }

    public void callFullVideoAdClick() {
        report("click");
    }

    public void callFullVideoComplete() {
        report("complete");
    }

    public void callFullVideoSkippedVideo() {
        report("skip");
    }

    public void callFullVideoAdClosed() {
        report("close");
    }
}
