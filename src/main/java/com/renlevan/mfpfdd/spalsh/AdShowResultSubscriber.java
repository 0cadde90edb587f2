package com.renlevan.mfpfdd.spalsh;

import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.HashMap;

import unnamed.NativeAdHelper;

public final class AdShowResultSubscriber implements FlowableOnSubscribe<Object> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<Object> flowableEmitter) {
        // Reports a shown splash ad, keyed only by ad_type, with the shared coldSplashAd; it emits
        // nothing.
        HashMap hashMap = new HashMap();
        hashMap.put("ad_type", AdType.SPLASH.getValue());
        NativeAdHelper.getInstance();
        NativeAdHelper.handleAdShowResult(hashMap, SplashActivity.coldSplashAd);
    }
}
