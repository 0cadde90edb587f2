/*
 * Base activity that decides whether to show a full-screen interstitial ad and loads one when none
 * is ready. It also tracks its own resumed state and reports pause and resume to analytics.
 * showInterstitialAd first passes a chain of config checks and two time gaps. It then shows a
 * ready ad only while resumed2 is true; otherwise it takes the manager's shared ad, a per-unit
 * preload cache entry, or a fresh load from AdClient. The listener's onShow records the show times
 * that the gaps are measured from. onDestroy drops cache entries bound to this activity, and
 * onCreate may preload a rewarded video.
 */
package com.dravator.app.ui.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renlevan.mfpfdd.R;
import com.dravator.app.base.base.WBaseActivity;
import com.dravator.app.common.data.AppData;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityTracker;
import unnamed.ApiError;
import unnamed.ErrorCode;
import unnamed.AdListenerAdapter;
import unnamed.AdClient;
import unnamed.AdShowable;
import unnamed.AdUnitIdResolver;
import unnamed.Analytics;
import unnamed.InterstitialFullCache;
import unnamed.InterstitialPreloadTask;
import unnamed.InterstitialRequest;
import unnamed.NativeAdHelper;
import unnamed.SdkUtils2;
import unnamed.StatusBarHelper;
import unnamed.AppLogger;
import unnamed.WadAdManager;

public class AppBaseActivity extends WBaseActivity {

    /**
     * Set true in onResume and false in onPause; this class calls show on an interstitial only
     * while it is true.
     */
    public boolean resumed2;
    /**
     * Ad kept from the last showInterstitialAd call; it is reused on the next call if still ready,
     * and it is the ad handed to NativeAdHelper when a show is reported.
     */
    public AdShowable interstitialAd;

    public final void showInterstitialAd(Class pageClass) {
        // Each of these first checks (review flag, disabled type, remaining interval, daily limit)
        // ends the call with only a log line and nothing shown or loaded.
        if (WCoreData.get().getBoolean("app_store_review")) {
            AppLogger.logMessage("AppBaseActivity", "REVIEW");
            return;
        }
        if (!WCoreData.get().isAdTypeEnabled(AdType.INTERSTITIAL_FULL)) {
            AppLogger.logMessage("AppBaseActivity", "AD NOT ENABLED");
            return;
        }
        // A positive number of seconds left in the configured interval stops the call; zero or a
        // negative value lets it continue.
        int AD_CLOSE_I_TIME = WCoreData.get().getRemainingAdIntervalSeconds(AdType.INTERSTITIAL_FULL);
        if (AD_CLOSE_I_TIME > 0) {
            AppLogger.logMessage("AppBaseActivity", "AD I TIME" + AD_CLOSE_I_TIME);
            return;
        }

        // 检查广告总次数量
        if (WCoreData.get().isDailyLimitReached(AdType.INTERSTITIAL_FULL)) {
            AppLogger.logMessage("AppBaseActivity", "广告次数已经达到上限");
            return;
        }
        Log.e("AppBaseActivity", "showAd: " + pageClass.getCanonicalName());
        // Global gap: any interstitial shown less than 10000 ms ago blocks this one. For example,
        // a show 7 s ago gives a diff of 7000, logs 7 and returns.
        long diff = System.currentTimeMillis() - AppData.get().getLatestShowAd(AdType.INTERSTITIAL_FULL);
        Log.e("AppBaseActivity", "INTERSTITIAL1: " + diff / 1000);
        if (diff < 10000L) {
            return;
        }
        // Per-page gap keyed by the page class's canonical name: the same page must wait 60000 ms,
        // so a page last shown 45 s ago returns even when the global gap has passed.
        diff = System.currentTimeMillis() - AppData.get().getLatestShowAd(AdType.INTERSTITIAL_FULL, pageClass.getCanonicalName());
        Log.e("AppBaseActivity", "INTERSTITIAL2: " + diff / 1000);
        if (diff < 60000L) {
            return;
        }
        // A ready ad from an earlier call is shown without loading again. If the activity is
        // paused, the ad is kept and the call ends, so a later call can still show it.
        if (interstitialAd != null && interstitialAd.isReady()) {
            if (resumed2) {
                interstitialAd.show(AppBaseActivity.this);
            }
            return;
        }
        WadAdManager manager = WadAdManager.getInstance();
        String adUnitId = AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.INTERSTITIAL_FULL);
        AdListenerAdapter listener = new AdListenerAdapter() {
                    @Override
                    public void onShow(AdInfo adInfo) {
                        // Timestamps are recorded when the ad is shown, so both gaps count from
                        // this callback.
                        AppData.get().setLatestShowAd(AdType.INTERSTITIAL_FULL);
                        AppData.get().setLatestShowAd(AdType.INTERSTITIAL_FULL, pageClass.getCanonicalName());
                        // Reports the show on an io thread with a map of ad type and source page;
                        // the subscriber ignores every signal, so the only work is the
                        // handleAdShowResult call inside subscribe.
                        Flowable.create(
                                        new FlowableOnSubscribe<Object>() {
                                            @Override
                                            public void subscribe(@io.reactivex.rxjava3.annotations.NonNull FlowableEmitter<Object> emitter) {
                                                HashMap map = new HashMap<>();
                                                map.put("ad_type", AdType.INTERSTITIAL_FULL.getValue());
                                                map.put("source_page", pageClass.getCanonicalName());
                                                NativeAdHelper.getInstance().handleAdShowResult(map, interstitialAd);
                                            }
                                        },
                                        BackpressureStrategy.DROP
                                )
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        new Subscriber<Object>() {
                                            @Override
                                            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Subscription s) {
                                            }

                                            @Override
                                            public void onNext(Object result) {
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        }
                                );
                    }
                };
        AppLogger.logMessage("WAD", "loadInterstitialFullAd adUnitId:" + adUnitId);
        // The checkRuntime result gates the whole load block; when it is false, nothing is loaded
        // and ad stays null.
        boolean safe = manager.checkRuntime(this, adUnitId, listener);
        AdShowable ad = null;
        // 依次检查各项限制，通过后取缓存或重新加载插屏广告
        load:
        {
            // Every failing branch only logs and builds an ApiError that is not passed on, so ad
            // stays null and the field is set to null below.
            if (!safe) {
                AppLogger.logMessage("WAD", "运行环境不安全");
            } else if (!WCoreData.get().isAdTypeEnabled(AdType.INTERSTITIAL_FULL)) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 广告未开启");
                ApiError error = ErrorCode.AD_ERROR_NOT_ENABLED.error;
            } else if (WCoreData.get().getBoolean("user_disabled_ad")) {
                AppLogger.logMessage("WAD", "用户禁用广告");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
            } else if (WCoreData.get().hasSpecialStrategy()) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户禁用广告");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
            } else if (WCoreData.get().hasAdStrategyOn(AdType.INTERSTITIAL_FULL)) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户禁用广告类型");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
            } else if (WCoreData.get().hasLoadStrategy()) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户单日禁用广告");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
            } else if (WCoreData.get().hasAdStrategyFlag(AdType.INTERSTITIAL_FULL)) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户单日禁用广告类型");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
            } else if (WCoreData.get().isDailyLimitReached(AdType.INTERSTITIAL_FULL)) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户单日广告次数已达到上限");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
            } else if (WCoreData.get().isAdStrategyBlocked(AdType.INTERSTITIAL_FULL)) {
                AppLogger.logMessage("WAD", "loadInterstitialFullAd 用户单日广告次数已达到上限");
                ApiError error = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
            } else if (!AdClient.getInstance().isInit()) {
                ApiError error = ErrorCode.AD_ERROR_SDK_NOT_INIT.error;
            } else {
                // The manager's shared ad, if ready, is reused across activities before the cache
                // or a new load is tried.
                if (manager.interstitialAd != null && manager.interstitialAd.isReady()) {
                    ad = manager.interstitialAd;
                } else {
                    // With preload on, the per-adUnitId cache is looked up under the class lock.
                    // The first lookup creates the entry, ties it to this activity and starts an
                    // InterstitialPreloadTask on a new thread. preloadedAd is read right after
                    // that, so it is used only if it is already set and ready.
                    if (WCoreData.get().isPreloadEnabled(AdType.INTERSTITIAL_FULL)) {
                        InterstitialFullCache cache;
                        synchronized (InterstitialFullCache.class) {
                            AppLogger.logMessage("InterstitialFullCache", "getInstance : " + adUnitId);
                            ConcurrentHashMap<String, InterstitialFullCache> instances = InterstitialFullCache.instances;
                            cache = instances.get(adUnitId);
                            if (cache == null) {
                                synchronized (InterstitialFullCache.class) {
                                    cache = new InterstitialFullCache();
                                    cache.activity = this;
                                    cache.adUnitId = adUnitId;
                                    instances.put(adUnitId, cache);
                                    if (!cache.loading) {
                                        new Thread(new InterstitialPreloadTask(cache)).start();
                                    }
                                }
                            }
                        }
                        ad = cache.preloadedAd;
                        if (ad != null && ad.isReady()) {
                            AppLogger.logMessage("WAD", "loadInterstitialFullAd 已存在缓冲");
                            // Hands this call's listener to the cache entry, and break load skips
                            // the direct load below.
                            cache.listener = listener;
                            break load;
                        }
                    }
                    // Direct load: a vertical request with this activity, the configured user id,
                    // the unit id and the listener. The result is also stored on the manager so
                    // later calls can reuse it.
                    AdClient client = AdClient.getInstance();
                    InterstitialRequest request = new InterstitialRequest();
                    request.orientation = AdOrientation.VERTICAL;
                    request.enabled = true;
                    request.activity = this;
                    request.userId = WCoreData.get().getString("user_id");
                    request.adUnitId = adUnitId;
                    request.listener = listener;
                    ad = client.loadInterstitialFullAd(request);
                    manager.interstitialAd = ad;
                }
            }
        }
        // Stores whatever the block produced, including null after a failed check. The ad is shown
        // now only if it is ready and the activity is resumed; otherwise the ready-ad branch above
        // can show it on a later call.
        interstitialAd = ad;
        if (ad != null && ad.isReady() && resumed2) {
            interstitialAd.show(AppBaseActivity.this);
        }
    }

    @Override
    public void initImmersionBar() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.main_2));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Points NativeAdHelper at this activity, so it uses the most recently created one; the
        // rewarded video is preloaded only when the config flag is set.
        NativeAdHelper helper = NativeAdHelper.getInstance();
        helper.activity = this;
        if (WCoreData.get().getBoolean("enabled_wgame_sdk_preload_ad_rewarded_video")) {
            WadAdManager.getInstance().loadRewardedVideoAd(helper.activity, AdUnitIdResolver.INSTANCE.getAdUnitId(AdPlatform.GROMORE, AdType.REWARDED_VIDEO), new SdkUtils2());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed2 = false;
        ActivityTracker.getInstance();
        Analytics.getInstance().onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed2 = true;
        ActivityTracker.getInstance();
        Analytics.getInstance().onResume(this);
    }

    @Override
    public void onDestroy() {
        // Under the same lock used to create entries, removes every cache entry bound to this
        // activity so the static map holds no destroyed activity. The two-argument remove deletes
        // an entry only while it still maps to that value.
        synchronized (InterstitialFullCache.class) {
            for (Map.Entry<String, InterstitialFullCache> e : InterstitialFullCache.instances.entrySet()) {
                if (e.getValue().activity == this) {
                    InterstitialFullCache.instances.remove(e.getKey(), e.getValue());
                }
            }
        }
        super.onDestroy();
    }
}
