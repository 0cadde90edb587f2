/*
 * Adapts Baidu's RewardVideoAd to the GroMore custom reward-video loader. load builds the Baidu ad
 * for the configured slot and forwards its lifecycle callbacks to the base class's load and
 * reward-video notifications. It then starts a bidding or a plain load. Baidu's reward
 * verification is wrapped in a MediationRewardItem that carries only the verify flag. showAd and
 * isReadyCondition use the ad object from the latest load.
 */
package com.dravator.sdk.ad.impl.ads.baidu;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class MyRewardVideo extends MediationCustomRewardVideoLoader {
    private static final String TAG = "BAIDU:REWARD";
    /**
     * Null until the first load; while it is null, showAd does nothing and isReadyCondition defers
     * to the base class.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * A type of 1 means client bidding and 2 means server bidding; any other value leaves both
     * false.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * 激励视频广告是否准备就绪
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Reports ready only when an ad exists and Baidu says it is ready; otherwise the base
        // class's default status applies.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        rewardVideoAd = new RewardVideoAd(context, serviceConfig.getADNNetworkSlotId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                callLoadSuccess();
            }

            @Override
            public void onAdShow() {
                callRewardVideoAdShow();
            }

            @Override
            public void onAdClick() {
                callRewardVideoAdClick();
            }

            @Override
            public void onAdClose(float v) {
                callRewardVideoAdClosed();
            }

            @Override
            public void onAdFailed(String s) {
                // Failures carry the fixed code -1 and Baidu's message.
                callLoadFail(-1, s);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is reported as a reward-video error, whereas the
                // full-screen loader ignores this callback.
                callRewardVideoError();
            }

            @Override
            public void playCompletion() {
                callRewardVideoComplete();
            }

            @Override
            public void onRewardVerify(boolean b) {
                // Only the verify flag comes from Baidu. The amount is 0, and the name and custom
                // data carry no information, so consumers cannot read reward values from this
                // item.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public boolean rewardVerify() {
                        // Returns the captured onRewardVerify argument, so the item reports true
                        // only when Baidu verified the reward.
                        return b;
                    }
                
                    @Override
                    public float getAmount() {
                        return 0;
                    }
                
                    @Override
                    public String getRewardName() {
                        return "";
                    }
                
                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }
                });
            }

            @Override
            public void onAdSkip(float v) {
                callRewardVideoSkippedVideo();
            }
        });

        // Only client bidding uses loadBiddingAd; server bidding and non-bidding loads call load.
        if (isClientBidding()) {
            rewardVideoAd.loadBiddingAd("");
        } else {
            rewardVideoAd.load();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Calling showAd before any load does nothing.
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
    }
}
