/*
 * Connects the ad framework interface to the TTAdSdk-based GroMore mediation. init creates one
 * InitImpl per instance and runs it once, and each load method logs its call and returns a new
 * wrapper for that ad type, built from the given parameters. isInit reads TTAdSdk's global
 * readiness rather than the stored InitImpl. Track listeners are added to the shared EventTracker
 * list, and updateConfig is forwarded to InitImpl only after init has run.
 */
package com.dravator.sdk.ad.impl;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.impl.gromore.BannerAdImpl;
import com.dravator.sdk.ad.impl.gromore.FullScreenVideoAdImpl;
import com.dravator.sdk.ad.impl.gromore.InitImpl;
import com.dravator.sdk.ad.impl.gromore.InterstitialAdImpl;
import com.dravator.sdk.ad.impl.gromore.InterstitialFullAdImpl;
import com.dravator.sdk.ad.impl.gromore.NativeAdImpl;
import com.dravator.sdk.ad.impl.gromore.RewardedVideoAdImpl;
import com.dravator.sdk.ad.impl.gromore.SplashAdImpl;

import unnamed.AdFramework;
import unnamed.AdLoadParams;
import unnamed.AdShowable;
import unnamed.AdViewShowable;
import unnamed.BannerAd;
import unnamed.BannerAdParams;
import unnamed.DefaultAdapter;
import unnamed.DefaultTask;
import unnamed.FullScreenAd;
import unnamed.InterstitialAd;
import unnamed.InterstitialRequest;
import unnamed.NativeAd;
import unnamed.NativeAdRequest;
import unnamed.RewardedVideoAd;
import unnamed.RewardedVideoParams;
import unnamed.SplashAdConfig;
import unnamed.EventTracker;
import unnamed.TrackListener;
import unnamed.AppLogger;

public class ADImpl implements AdFramework {
    /**
     * Set by the first init call and reused by updateConfig; it stays null until init runs.
     */
    private InitImpl init;

    private static final String TAG = "ADImpl";

    @Override
    public void addTrackListener(TrackListener trackListener) {
        // A null listener is ignored rather than stored on the shared event bus.
        if (trackListener != null) {
            EventTracker.listeners.add(trackListener);
        }
    }

    @Override
    public void init(AdLoadParams param) {
        AppLogger.logMessage(TAG, "init");
        // Because of this guard, InitImpl.init runs at most once per ADImpl, and parameters passed
        // to any later init call are ignored.
        if (init == null) {
            init = new InitImpl(param);
            init.init();
        }
    }

    @Override
    public boolean isInit() {
        // Asks the SDK directly, so the answer does not depend on whether init was called on this
        // instance.
        return TTAdSdk.isSdkReady();
    }

    public BannerAd loadBannerAd(BannerAdParams param) {
        AppLogger.logMessage(TAG, "loadBannerAd");
        // Nothing is cached, so two calls give two independent wrapper objects, each owned by its
        // caller.
        return new BannerAdImpl(param);
    }

    public InterstitialAd loadInterstitialAd(DefaultAdapter param) {
        AppLogger.logMessage(TAG, "loadInterstitialAd");
        return new InterstitialAdImpl(param);
    }

    public FullScreenAd loadFullScreenVideoAd(DefaultTask param) {
        AppLogger.logMessage(TAG, "loadFullScreenVideoAd");
        return new FullScreenVideoAdImpl(param);
    }

    @Override
    public AdShowable loadInterstitialFullAd(InterstitialRequest param) {
        AppLogger.logMessage(TAG, "loadInterstitialFullAd");
        return new InterstitialFullAdImpl(param);
    }

    @Override
    public AdViewShowable loadSplashAd(SplashAdConfig param) {
        AppLogger.logMessage(TAG, "loadSplashAd");
        return new SplashAdImpl(param);
    }

    @Override
    public RewardedVideoAd loadRewardedVideoAd(RewardedVideoParams param) {
        AppLogger.logMessage(TAG, "loadRewardedVideoAd");
        return new RewardedVideoAdImpl(param);
    }

    @Override
    public NativeAd loadNativeAd(NativeAdRequest param) {
        AppLogger.logMessage(TAG, "loadNativeAd");
        return new NativeAdImpl(param);
    }

    public AdPlatform implPlatform() {
        // Tells code that inspects AdPlatform that this implementation is GroMore.
        return AdPlatform.GROMORE;
    }

    public void updateConfig() {
        // A config update made before init finds no InitImpl and is dropped, not queued.
        if (this.init != null) {
            this.init.updateConfig();
        }
    }
}
