/*
 * Keeps one preloaded full-screen interstitial ad ready. load() passes a chain of gates: the
 * strategy and preload settings, an ad that is already ready, a load in flight, the daily limit
 * and a further strategy check. Only then does it mark loading and request a vertical full-screen
 * ad whose callbacks go to adListener. adListener clears loading on each callback and forwards it
 * to the optional outer listener. onClose calls load() again, so a new ad is requested after one
 * is closed.
 */
package unnamed;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.concurrent.ConcurrentHashMap;

public final class InterstitialFullCache extends AdCacheBase {

    /**
     * A ConcurrentHashMap, so threads can look up and insert instances without outer locking.
     */
    public static final ConcurrentHashMap<String, InterstitialFullCache> instances = new ConcurrentHashMap<>();


    /**
     * Assigned when the request is made, so it is non-null before the ad is cached; isReady
     * decides whether a further load is skipped.
     */
    public AdShowable preloadedAd; // 缓存的广告实例

    public AdListener listener;

    public final void load() {
        AppLogger.logMessage("InterstitialFullCache", "load");

        // Stops when isAdStrategyEnabled reports true for this ad type, or when isPreloadEnabled
        // reports false.
        if(WCoreData.get().isAdStrategyEnabled(AdType.INTERSTITIAL_FULL) || !WCoreData.get().isPreloadEnabled(AdType.INTERSTITIAL_FULL)) {
            AppLogger.logMessage("InterstitialFullCache", "缓冲未开启");
            return;

        }

        if (preloadedAd != null && preloadedAd.isReady()) {
            AppLogger.logMessage("InterstitialFullCache", "已经预加载");
            return;
        }

        if(loading) {
            AppLogger.logMessage("InterstitialFullCache", "已经在加载中");
            return;
        }
        if (WCoreData.get().isDailyLimitReached(AdType.INTERSTITIAL_FULL)) {
            AppLogger.logMessage("InterstitialFullCache", "今天广告次数已经达到上限");
            return;
        }
        if (WCoreData.get().hasAdStrategyOn(AdType.INTERSTITIAL_FULL)) {
            AppLogger.logMessage("InterstitialFullCache", "触发限制");
            return;
        }
        // Set before the request, so a second load() while it runs returns early; every adListener
        // callback clears it.
        loading = true;
        // 缓冲
        AdClient client = AdClient.getInstance();
        InterstitialRequest request = new InterstitialRequest();
        request.orientation = AdOrientation.VERTICAL;
        request.fullScreen = true;
        request.adUnitId = adUnitId;
        request.activity = activity;
        request.listener = adListener;
        preloadedAd = client.loadInterstitialFullAd(request);

    }


    public InterstitialFullCache() {
    }


    /**
     * A field initialised at construction, so the same callback object is passed as
     * request.listener on every load.
     */
    public final AdListener adListener = new AdListener() {

        @Override
        public final void onLoadFailure(AdError adError) {
            AppLogger.logMessage("InterstitialFullCache", "onLoadFailure");
            AppLogger.logMessage("InterstitialFullCache", "缓冲加载失败:" + adError.toString());
            loading = false;
            // Reads listener once into a local, so the null check and the call use the same
            // reference even if the field changes between them.
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onLoadFailure(adError);
            }

            AppLogger.logMessage("InterstitialFullCache", "loadNext");
            AppLogger.logMessage("InterstitialFullCache", "loadNext adError : " + adError.toString());
            // On error code 1, calls init on the ad manager with activity, then blocks the
            // callback's thread for 5000 ms; an interruption is only printed.
            if (adError.getCode() == 1) {
                try {
                    WadAdManager.getInstance().init(activity);
                    Thread.sleep(5000);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }
        }

        @Override
        public final void onCache(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onCache");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onCache(adInfo);
            }

        }

        @Override
        public final void onException(ApiError adException) {
            AppLogger.logMessage("InterstitialFullCache", "onException");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onException(adException);
            }
        }

        @Override
        public final void onVideoComplete(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onVideoComplete");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onVideoComplete(adInfo);
            }

        }

        @Override
        public final void onClick(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onClick");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onClick(adInfo);
            }
        }

        @Override
        public final void onSkip(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onSkip");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onSkip(adInfo);
            }
        }

        @Override
        public final void onShow(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onShow");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onShow(adInfo);
            }
        }

        @Override
        public final void onClose(AdInfo adInfo) {
            AppLogger.logMessage("InterstitialFullCache", "onClose");
            loading = false;
            AdListener adListener = listener;
            if(adListener != null) {
                adListener.onClose(adInfo);
            }
            // Starts the next preload after a close; load()'s gates still decide whether a request
            // is made.
            load();
        }
    };

}
