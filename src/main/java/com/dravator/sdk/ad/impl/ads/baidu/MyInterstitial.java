/*
 * Declares a Baidu interstitial loader for the GroMore custom interstitial contract, with the same
 * bidding-type checks as the other Baidu loaders.
 */
package com.dravator.sdk.ad.impl.ads.baidu;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class MyInterstitial extends MediationCustomInterstitialLoader {
    private static final String TAG = "BAIDU:INTER";

    /**
     * A type of 1 means client bidding and 2 means server bidding; any other value makes both
     * checks false.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {

    }

    @Override
    public void showAd(Activity activity) {

    }
}
