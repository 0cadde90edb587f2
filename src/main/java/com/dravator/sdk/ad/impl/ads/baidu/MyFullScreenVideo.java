/*
 * Adapts Baidu's FullScreenVideoAd to the GroMore custom full-video loader. load creates the Baidu
 * ad for the slot id in the mediation config and maps its show, click, close, failure, completion,
 * skip and loaded callbacks onto the base class's call methods. It then starts either a bidding
 * load or a plain load. showAd and isReadyCondition both act on the ad object kept from the latest
 * load.
 */
package com.dravator.sdk.ad.impl.ads.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class MyFullScreenVideo extends MediationCustomFullVideoLoader {
    private static final String TAG = "BAIDU:FULL";
    /**
     * Replaced on every load, so showAd and isReadyCondition always see the most recent ad.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * A bidding type of 1 counts as client bidding and 2 as server bidding. Any other value makes
     * both checks false, and load then takes the plain path.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        String posId = serviceConfig.getADNNetworkSlotId();

        fullScreenVideoAd = new FullScreenVideoAd(context, posId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                callFullVideoAdShow();
            }

            @Override
            public void onAdClick() {
                callFullVideoAdClick();
            }

            @Override
            public void onAdClose(float v) {
                callFullVideoAdClosed();
            }

            @Override
            public void onAdFailed(String s) {
                // Every Baidu failure is reported with the fixed code -1 plus Baidu's message
                // text.
                callLoadFail(-1, s);
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void playCompletion() {
                callFullVideoComplete();
            }

            @Override
            public void onAdSkip(float v) {
                callFullVideoSkippedVideo();
            }

            @Override
            public void onAdLoaded() {
                // Load success is signalled only here; the video download callbacks above are not
                // forwarded.
                callLoadSuccess();
            }
        });

        // Only client bidding uses loadBiddingAd; server bidding and non-bidding loads both call
        // load.
        if (isClientBidding()) {
            fullScreenVideoAd.loadBiddingAd("");
        } else {
            fullScreenVideoAd.load();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Calling showAd before any load does nothing instead of throwing.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.show(activity);
        }
    }

    /**
     * 全屏视频广告是否准备就绪
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // If no ad exists or Baidu reports it is not ready, the base class decides the status.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }
}
