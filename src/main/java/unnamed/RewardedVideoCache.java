/*
 * Keeps one rewarded video ad preloaded. cacheListener logs each ad event, clears the inherited
 * loading flag and forwards the event to the optional callback; a close triggers another preload,
 * and a load failure with code 1 reinitialises the ad manager and then sleeps five seconds.
 * preload runs a chain of gates and, when all pass, posts a PreloadTask to the main thread through
 * AppExecutors.mainHandler.
 */
package unnamed;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.concurrent.ConcurrentHashMap;

public final class RewardedVideoCache extends AdCacheBase {

    /**
     * Current ad; preload skips loading while it reports isReady().
     */
    public RewardedVideoAd rewardAd;
    /**
     * Optional outside listener; when null, events are only logged.
     */
    public RewardedVideoListener callback;
    /**
     * Process-wide map from a string key to a cache instance, safe for concurrent access.
     */
    public final static ConcurrentHashMap<String, RewardedVideoCache> instances
            = new ConcurrentHashMap<>();

    /**
     * Every handler clears loading, so after any event a later preload is no longer refused by the
     * loading check.
     */
    public final RewardedVideoListener cacheListener = new RewardedVideoListener() {
        @Override
        public void onCache(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onCache");
            loading = false;
            if (callback != null) {
                callback.onCache(adInfo);
            }
        }

        @Override
        public void onLoadSuccess(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onLoadSuccess");
            loading = false;
            if (callback != null) {
                callback.onLoadSuccess(adInfo);
            }
        }

        @Override
        public void onException(ApiError apiError) {
            AppLogger.logMessage("RewardedVideoCache", "onException");
            loading = false;
            if (callback != null) {
                callback.onException(apiError);
            }
        }

        @Override
        public void onClose(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onClose");
            loading = false;
            if (callback != null) {
                callback.onClose(adInfo);
            }
            // Runs after the callback has seen the close; preload's own gates still decide whether
            // a new load starts.
            preload();
        }

        @Override
        public void onClick(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onClick");
            loading = false;
            if (callback != null) {
                callback.onClick(adInfo);
            }
        }

        @Override
        public void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
            AppLogger.logMessage("RewardedVideoCache", "onRewardVerify");
            loading = false;
            if (callback != null) {
                callback.onRewardVerify(adInfo, rewardItem);
            }
        }

        @Override
        public void onShow(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onShow");
            loading = false;
            if (callback != null) {
                callback.onShow(adInfo);
            }
        }

        @Override
        public void onVideoComplete(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onVideoComplete");
            loading = false;
            if (callback != null) {
                callback.onVideoComplete(adInfo);
            }
        }

        @Override
        public void onSkip(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onSkip");
            loading = false;
            if (callback != null) {
                callback.onSkip(adInfo);
            }
        }

        @Override
        public void onVideoError(AdInfo adInfo) {
            AppLogger.logMessage("RewardedVideoCache", "onVideoError");
            loading = false;
            if (callback != null) {
                callback.onVideoError(adInfo);
            }
        }

        @Override
        public void onLoadFailure(AdError adError) {
            AppLogger.logMessage("RewardedVideoCache", "onLoadFailure");
            AppLogger.logMessage("RewardedVideoCache", "缓冲加载失败:" + adError.toString());
            loading = false;
            if (callback != null) {
                callback.onLoadFailure(adError);
            }

            AppLogger.logMessage("RewardedVideoCache", "loadNext");
            AppLogger.logMessage("RewardedVideoCache", "" + adError.toString());
            // For code 1 only: WadAdManager init, then a 5000 ms sleep on the thread that
            // delivered the failure; no new load is requested here, and only InterruptedException
            // is caught.
            if (adError.getCode() == 1) {
                try {
                    WadAdManager.getInstance().init(context);
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Gates in order: stop when the strategy is enabled or preloading is disabled, when the
     * current ad is ready, when a load is running, when the daily limit is reached, or when
     * hasAdStrategyOn is true.
     */
    public final void preload() {
        if (WCoreData.get().isAdStrategyEnabled(AdType.REWARDED_VIDEO) ||
                !WCoreData.get().isPreloadEnabled(AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("RewardedVideoCache", "缓冲未开启");
            return;
        }
        if (rewardAd != null && rewardAd.isReady()) {
            AppLogger.logMessage("RewardedVideoCache", "已经预加载");
            return;
        }
        if (loading) {
            AppLogger.logMessage("RewardedVideoCache", "已经在加载中");
            return;
        }
        if (WCoreData.get().isDailyLimitReached(AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("RewardedVideoCache", "今天广告次数已经达到上限");
            return;
        }
        if (WCoreData.get().hasAdStrategyOn(AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("RewardedVideoCache", "触发限制");
            return;
        }

        // 在主线程执行预加载
        AppExecutors.getInstance();
        // Posting makes the preload run on the main looper no matter which thread called preload,
        // including the thread delivering onClose.
        AppExecutors.mainHandler.post(new PreloadTask(this));
    }

}
