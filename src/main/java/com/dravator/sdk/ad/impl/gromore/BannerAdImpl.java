/*
 * Loads a GroMore banner express ad as soon as it is built and keeps the latest result for
 * display. The constructor sets the size and mute defaults and then calls load, which builds an
 * AdSlot from inherited fields and per-network extra data. The loaded ad is stored in
 * _TTNativeExpressAd, and isReady, getBannerView and destory all work on it.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.List;

import unnamed.AdConfig;
import unnamed.BannerAd;
import unnamed.BannerAdListener;
import unnamed.AppLogger;

public class BannerAdImpl extends BaseImpl implements BannerAd {
    private static final String TAG = "BannerAdImpl";
    /**
     * Null before the first successful load and after destory; a later successful load replaces
     * it.
     */
    private TTNativeExpressAd _TTNativeExpressAd;
    private BannerAdListener listener;
    private final boolean bidNotify;

    public BannerAdImpl(AdConfig builder) {
        super(builder);
        AppLogger.logMessage(TAG, "BannerAdImpl");
        // These fields are set before load is called below, because load reads them to build the
        // AdSlot.
        width = 0;
        height = 0;
        muted = false;

        bidNotify = false;

        load();
    }

    @Override
    public void destory() {
        // The field is nulled after destroy, so isReady then returns false and getBannerView
        // returns null.
        if (_TTNativeExpressAd != null) {
            _TTNativeExpressAd.destroy();
            _TTNativeExpressAd = null;
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    public View getBannerView() {
        if (_TTNativeExpressAd != null) {
            return _TTNativeExpressAd.getExpressAdView();
        }
        return null;
    }

    @Override
    public boolean isReady() {
        // Needs both a loaded ad and the mediation manager reporting it ready.
        return _TTNativeExpressAd != null && _TTNativeExpressAd.getMediationManager().isReady();
    }

    @Override
    public void load() {
        // The load is recorded before the request is made, so a failed request is still counted.
        WCoreData.get().recordAdLoad(AdType.BANNER);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);

        // Each of the four network keys gets the same getCustomData value as its extra object.
        MediationAdSlot.Builder msb = new MediationAdSlot.Builder()
                .setMuted(muted)
                .setVolume(volume)

                .setExtraObject("pangle", getCustomData())
                .setExtraObject("gdt", getCustomData())
                .setExtraObject("ks", getCustomData())
                .setExtraObject("baidu", getCustomData())

                .setBidNotify(true)
                .setScenarioId("scenarioid");

        AdSlot ad = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                .setImageAcceptedSize(width, height)
                .setUserID(userId)
                .setMediationAdSlot(msb.build())
                .build();

        adNative.loadBannerExpressAd(ad, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used; a null or empty list keeps whatever ad is
                // already held.
                if (ads != null && !ads.isEmpty()) {
                    if (_TTNativeExpressAd != null) {
                        // The previous ad is destroyed before its reference is overwritten.
                        _TTNativeExpressAd.destroy();
                    }
                    _TTNativeExpressAd = ads.get(0);
                }
            }
        });

    }

}
