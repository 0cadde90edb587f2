/*
 * Keeps a preloaded native template ad and requests the next one as ads are shown or fail. load
 * checks the strategy and preload switches, an already ready ad, the in-flight flag, the daily
 * limit and the strategy restriction before asking AdClient for an ad, with loadListener as the
 * request callback. loadListener clears the loading flag, forwards each event to the optional
 * external listener and drives the next load: at once after a show, and after a null error either
 * directly or through a PreloadTask on the shared executor.
 */
package unnamed;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RenderType;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class NativeAdCache extends AdCacheBase {
    /**
     * Registry of caches keyed by string; the concurrent map keeps single put and get calls
     * thread-safe.
     */
    public static final ConcurrentHashMap<String, NativeAdCache> instances = new ConcurrentHashMap<>();
    /**
     * Handle from the last load request; load skips a new request while this ad is ready and not
     * yet rendered.
     */
    public NativeAd loadedAd;
    /**
     * Copied, together with adHeight, into every request.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Optional external callback; onError(AdError) and onRenderSuccess null it after delivery, so
     * it gets at most one of those events per assignment.
     */
    public NativeAdListener listener;

    public final void load() {
        AppLogger.logMessage("NativeCache", "load adUnitId:" + this.adUnitId);
        WCoreData wcoreData = WCoreData.get();
        // Caching works only when the strategy flag is off and preloading is on; otherwise nothing
        // is requested.
        if (!wcoreData.isAdStrategyEnabled(AdType.NATIVE) && WCoreData.get().isPreloadEnabled(AdType.NATIVE)) {
            if (loadedAd != null && loadedAd.isReady() && !loadedAd.isRender()) {
                AppLogger.logMessage("NativeCache", "load 已经预加载");
            } else if (loading) {
                AppLogger.logMessage("NativeCache", "已经在加载中");
            } else if (WCoreData.get().isDailyLimitReached(AdType.NATIVE)) {
                AppLogger.logMessage("NativeCache", "今天广告次数已经达到上限");
            } else if (WCoreData.get().hasAdStrategyOn(AdType.NATIVE)) {
                AppLogger.logMessage("NativeCache", "触发限制");
            } else {
                // Set before the request so that repeated load calls are rejected while it is
                // pending; every callback except onDislikeShow resets it.
                loading = true;
                AdClient adClient = AdClient.getInstance();
                NativeAdRequest request = new NativeAdRequest();
                request.renderType = RenderType.NATIVE_TEMPLATE;
                request.ratio = 0.5F;
                request.expressMode = true;
                request.forceReload = false;
                request.context = context;
                request.adUnitId = adUnitId;
                request.width = adWidth;
                request.height = adHeight;
                request.listener = loadListener;
                // The handle is stored at once, before loading completes, so later readiness
                // checks see the pending ad.
                loadedAd = adClient.loadNativeAd(request);
            }
        } else {
            AppLogger.logMessage("NativeCache", "缓冲未开启");
        }
    }

    public final NativeAdListener loadListener = new NativeAdListener() {

        @Override
        public void onAdLoad(AdInfo adInfo) {
            if (adInfo != null) {
                AppLogger.logMessage("NativeCache", "onLoadSuccess adInfo : " + adInfo.toString());
            } else {
                AppLogger.logMessage("NativeCache", "onLoadSuccess");
            }
            loading = false;
            if (listener != null) {
                listener.onAdLoad(adInfo);
            }
        }

        @Override
        public void onError(AdError adError) {
            if (adError != null) {
                AppLogger.logMessage("NativeCache", "onLoadFailure" + adError.toString());
            } else {
                AppLogger.logMessage("NativeCache", "onLoadFailure");
            }
            loading = false;
            if (listener != null) {
                listener.onError(adError);
                listener = null;
            }
            WCoreData wcoreData = WCoreData.get();
            // A retry needs the same two switches that load itself requires.
            if (!wcoreData.isAdStrategyEnabled(AdType.NATIVE) && WCoreData.get().isPreloadEnabled(AdType.NATIVE)) {
                // A non-null error never schedules a reload: code 1 re-initialises the ad manager
                // and blocks this thread for 5000 ms, and any other code is only logged.
                if (adError != null) {
                    AppLogger.logMessage("NativeCache", "loadNext adError : " + adError.toString());
                    if (adError.getCode() == 1) {
                        try {
                            WadAdManager.getInstance().init(context);
                            Thread.sleep(5000);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                } else {
                    AppLogger.logMessage("NativeCache", "loadNext");
                    // adType is fixed to NATIVE, so the native_preloading_intervals key,
                    // defaulting to 10, is always the one read.
                    AdType adType = AdType.NATIVE;
                    WCoreData coreData = WCoreData.get();
                    int adNativePreloadingIntervals;
                    if (adType == AdType.REWARDED_VIDEO) {
                        adNativePreloadingIntervals = coreData.getInt("rewarded_video_preloading_intervals", 10);
                    } else {
                        adNativePreloadingIntervals = coreData.getInt("native_preloading_intervals", 10);
                    }
                    // A positive interval such as the default 10 hands the retry to a PreloadTask;
                    // zero or less reloads at once.
                    if (adNativePreloadingIntervals > 0) {
                        AppLogger.logMessage("NativeCache", "adNativePreloadingIntervals:" + adNativePreloadingIntervals);
                        // Called before the static executor field is read; its return value is not
                        // used.
                        AppExecutors.getInstance();
                        PreloadTask preloadTask = new PreloadTask(NativeAdCache.this, adNativePreloadingIntervals);
                        ThreadPoolExecutor executor = AppExecutors.executor;
                        // If the executor is shut down, the task is dropped and no reload happens.
                        if (!executor.isShutdown()) {
                            executor.execute(preloadTask);
                        }
                    } else {
                        AppLogger.logMessage("NativeCache", "load:");
                        // The immediate reload still passes through all of load's checks.
                        load();
                    }
                }
            }
        }

        @Override
        public void onAdShow(AdInfo info) {
            AppLogger.logMessage("NativeCache", "onShow");
            loading = false;
            if (listener != null) {
                listener.onAdShow(info);
            }
            AppLogger.logMessage("NativeCache", "开始加载下一个");
            // A shown ad is consumed, so a replacement load starts right away.
            load();
        }

        @Override
        public void onAdClick(AdInfo info) {
            AppLogger.logMessage("NativeCache", "onClick");
            loading = false;
            if (listener != null) {
                listener.onAdClick(info);
            }
        }

        @Override
        public void onAdFinished() {
            loading = false;
            if (listener != null) {
                listener.onAdFinished();
            }
        }

        @Override
        public void onError(int i, String s) {
            loading = false;
            if (listener != null) {
                listener.onError(i, s);
            }
        }

        @Override
        public void onDislikeShow() {
            AppLogger.logMessage("NativeCache", "onDislikeShow");
            if (listener != null) {
                listener.onDislikeShow();
            }
        }

        @Override
        public void onRenderSuccess(RenderSuccessInfo info) {
            AppLogger.logMessage("NativeCache", "onRenderSuccess");
            loading = false;
            if (listener != null) {
                listener.onRenderSuccess(info);
                // Cleared after delivery so later render events no longer reach this listener.
                listener = null;
            }
        }

        @Override
        public void onRenderFail(RenderError error) {
            AppLogger.logMessage("NativeCache", "onRenderFailure");
            loading = false;
            if (listener != null) {
                listener.onRenderFail(error);
            }
        }

        @Override
        public void onException(ApiError error) {
            AppLogger.logMessage("NativeCache", "onException");
            loading = false;
            if (listener != null) {
                listener.onException(error);
            }
        }
    };

}
