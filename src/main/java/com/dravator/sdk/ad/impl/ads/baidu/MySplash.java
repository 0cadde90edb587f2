/*
 * Adapts Baidu's SplashAd to the GroMore custom splash loader. load creates the splash for the
 * configured slot and maps its dismiss, present, failure, click, skip and loaded callbacks onto
 * the base class's notifications. It then issues a bidding or a plain load. showAd draws the
 * loaded splash into the container passed in by the mediation layer, and isReadyCondition reads
 * readiness from the same object.
 */
package com.dravator.sdk.ad.impl.ads.baidu;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class MySplash extends MediationCustomSplashLoader {
    private static final String TAG = "BAIDU:SPLASH";

    /**
     * Replaced on each load, so showAd and isReadyCondition only ever see the latest splash.
     */
    private SplashAd splashAd;

    /**
     * A type of 1 means client bidding and 2 means server bidding; any other value makes both
     * false.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /**
     * 开屏广告是否准备就绪
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready only when a splash exists and Baidu reports it ready; otherwise the base class's
        // status is used.
        if (splashAd != null && splashAd.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        String posId = serviceConfig.getADNNetworkSlotId();

        splashAd = new SplashAd(context, posId, new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                callSplashAdDismiss();
            }

            @Override
            public void onAdPresent() {
                // Show is signalled from onAdPresent; onAdExposed is not forwarded.
                callSplashAdShow();
            }

            @Override
            public void onAdFailed(String s) {
                // Failures carry the fixed code -1 and Baidu's message.
                callLoadFail(-1, s);
            }

            @Override
            public void onAdClick() {
                callSplashAdClicked();
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdSkip() {
                callSplashAdSkip();
            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onADLoaded() {
                // Load success comes only from onADLoaded; the cache success and failure callbacks
                // are not forwarded.
                callLoadSuccess();
            }

            @Override
            public void onAdCacheFailed() {

            }
        });

        // Only client bidding uses loadBiddingAd; every other case calls load.
        if (isClientBidding()) {
            splashAd.loadBiddingAd("");
        } else {
            splashAd.load();
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // Before any load, showAd leaves the container untouched.
        if (splashAd != null) {
            splashAd.show(container);
        }
    }
}
