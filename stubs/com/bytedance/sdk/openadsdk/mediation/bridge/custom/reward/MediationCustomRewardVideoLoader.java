// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): base class of a custom network's rewarded video adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

/**
 * Base class for a rewarded video adapter. Its callbacks here only append event names to the list
 * kept by MediationCustomBaseLoader, whereas the SDK's class passes each callback on to the
 * mediation.
 */
public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    private volatile MediationRewardItem rewardItem;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public MediationRewardItem getRewardItem() {
        return rewardItem;
    }

    public void callRewardVideoAdShow() {
        callShow();
    }

    public void callRewardVideoAdClick() {
        report("click");
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        rewardItem = item;
        report(item != null && item.rewardVerify() ? "reward_verify" : "reward_not_verified");
    }

    public void callRewardVideoComplete() {
        report("complete");
    }

    public void callRewardVideoSkippedVideo() {
        report("skip");
    }

    public void callRewardVideoError() {
        report("video_error");
    }

    public void callRewardVideoAdClosed() {
        report("close");
    }
}
