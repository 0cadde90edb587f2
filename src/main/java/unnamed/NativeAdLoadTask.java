/*
 * Runnable that either presses back on a dialog or loads a native template ad into a NativeAdView,
 * chosen by kind. For a load, the view is hidden, then a chain of runtime, config and
 * user-strategy gates runs; the first gate that matches only logs, leaving the ad null. Past the
 * gates, the ad comes from a fresh request or, with preloading on, from a per-ad-unit
 * NativeAdCache whose background preload is started if idle. The result is stored in the static
 * NativeAdView.nativeAd, and a ready ad is rendered right away.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentDialog;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RenderType;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 信息流广告加载task
 */
public final class NativeAdLoadTask implements Runnable {
    /**
     * Either a ComponentDialog (kind 0) or a NativeAdView (any other kind); run casts it to the
     * type that kind selects.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public NativeAdLoadTask(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 only hands the dialog a back press (its dispatcher falls back to Dialog's own
        // onBackPressed). Every other value runs the
        // native ad load below.
        switch (this.kind) {
            case 0:
                ((ComponentDialog) this.target).onBackPressed();
                return;
            default:
                break;
        }
        NativeAdView nativeAdView = (NativeAdView) this.target;
        // Ad width is the screen width less 50 dp: on a 1080 px screen where dpToPx(50) returns
        // 150, it is 930; height stays 0.
        int width = nativeAdView.context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(nativeAdView.context, 50.0F);
        int height = 0;

        AppLogger.logMessage("NativeAdView", "加载 宽度:" + width + " 高度:" + height);
        // Hidden until a result arrives; it is hidden again below if no ad comes back.
        nativeAdView.setVisibility(View.GONE);
        NativeAdViewListener nativeAdViewListener = new NativeAdViewListener(nativeAdView);
        NativeAd nativeAd = null;

        // The singleton is used here only for the runtime check; the ad itself is requested from
        // AdClient.
        WadAdManager wadAdManager = WadAdManager.getInstance();
        Context context = nativeAdView.context;
        String adUnitId = nativeAdView.placement;

        wadAdManager.getClass();
        int width2 = width;
        int height2 = height;
        AppLogger.logMessage("WAD", "loadNative adUnitId:" + adUnitId);
        // checkRuntime also receives the listener; when it returns false, this branch only logs
        // and nativeAd stays null.
        boolean runtimeOk = wadAdManager.checkRuntime(context, adUnitId, nativeAdViewListener);
        if (!runtimeOk) {
            AppLogger.logMessage("WAD", "运行环境不安全");
        } else if (!WCoreData.get().isAdTypeEnabled(AdType.NATIVE)) {
            AppLogger.logMessage("WAD", "loadNative 广告未开启");
            ApiError error2 = ErrorCode.AD_ERROR_NOT_ENABLED.error;
        } else if (WCoreData.get().getBoolean("user_disabled_ad")) {
            AppLogger.logMessage("WAD", "用户禁用广告");
            ApiError error3 = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
        } else if (WCoreData.get().hasSpecialStrategy()) {
            AppLogger.logMessage("WAD", "loadNative 用户禁用广告");
            ApiError error4 = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
        } else if (WCoreData.get().hasAdStrategyOn(AdType.NATIVE)) {
            AppLogger.logMessage("WAD", "loadNative 用户禁用广告类型");
            ApiError error5 = ErrorCode.AD_ERROR_USER_DISABLED_AD.error;
        } else if (WCoreData.get().hasLoadStrategy()) {
            AppLogger.logMessage("WAD", "loadNative 用户单日禁用广告");
            ApiError error6 = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
        } else if (WCoreData.get().hasAdStrategyFlag(AdType.NATIVE)) {
            AppLogger.logMessage("WAD", "loadNative 用户单日禁用广告类型");
            ApiError error7 = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
        } else if (WCoreData.get().isAdStrategyBlocked(AdType.NATIVE)) {
            AppLogger.logMessage("WAD", "loadNative 用户单日广告次数已达到上限");
            ApiError error8 = ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error;
        } else if (!AdClient.getInstance().isInit()) {
            // If the SDK is not initialised, no request is made either.
            ApiError error9 = ErrorCode.AD_ERROR_SDK_NOT_INIT.error;
        } else if (!WCoreData.get().isPreloadEnabled(AdType.NATIVE)) {
            //未启用预加载
            AdClient adClient=AdClient.getInstance();
            // Same request as the fallback below: template render, ratio 0.5, autoplay on,
            // downloads off, tagged with the stored user_id.
            NativeAdRequest request0 = new NativeAdRequest();
            request0.renderType = RenderType.NATIVE_TEMPLATE;
            request0.ratio =(float) 0.5;
            request0.autoPlay =true;
            request0.allowDownload = false;
            request0.context = context;
            request0.userId =WCoreData.get().getString("user_id");
            request0.adUnitId =adUnitId;
            request0.width = width2;
            request0.height = height2;
            request0.ratio =(float) 0.5;
            request0.allowDownload = false;
            request0.listener = nativeAdViewListener;
            nativeAd = adClient.loadNativeAd(request0);
        } else {
            //启用预加载
            AppLogger.logMessage("WAD", "loadNative 启用预加载");
            NativeAdCache nativeAdCache;
            // The class lock makes lookup and creation atomic, so two tasks for one ad unit cannot
            // each create and register a cache.
            synchronized (NativeAdCache.class) {
                AppLogger.logMessage("NativeCache", "getInstance:" + adUnitId);
                ConcurrentHashMap<String, NativeAdCache> caches = NativeAdCache.instances;
                nativeAdCache = caches.get(adUnitId);
                if (nativeAdCache == null) {
                    AppLogger.logMessage("NativeCache", "nativeCache 不存在创建cache实例");
                    synchronized (NativeAdCache.class) {
                        nativeAdCache = new NativeAdCache();
                        nativeAdCache.context = context;
                        nativeAdCache.adUnitId = adUnitId;
                        nativeAdCache.adWidth = width2;
                        // Height 0 matches the height requested for direct loads.
                        nativeAdCache.adHeight = 0;
                        caches.put(adUnitId, nativeAdCache);
                        // A background preload starts only when the cache reports no load in
                        // progress; a running load is left alone.
                        if (!nativeAdCache.loading) {
                            new Thread(new NativeAdPreloadTask(nativeAdCache)).start();
                        }
                    }
                } else {
                    AppLogger.logMessage("NativeCache", "nativeCache cache实例已经存在");
                    if (!nativeAdCache.loading) {
                        new Thread(new NativeAdPreloadTask(nativeAdCache)).start();
                    }
                }
            }
            // The preloaded ad is reused only if it is ready and not yet rendered; the cache then
            // receives this view's listener.
            nativeAd = nativeAdCache.loadedAd;
            if (nativeAd != null && nativeAd.isReady() && !nativeAd.isRender()) {
                AppLogger.logMessage("WAD", "loadNative 预加载可用");
                nativeAdCache.listener = nativeAdViewListener;
            } else {
                if (nativeAd != null) {
                    AppLogger.logMessage("WAD", "loadNative 预加载不可用");
                }
                // Otherwise the ad is requested directly, as when preloading is off.
                AdClient adClient=AdClient.getInstance();
                NativeAdRequest request = new NativeAdRequest();
                request.renderType = RenderType.NATIVE_TEMPLATE;
                request.ratio =(float) 0.5;
                request.autoPlay =true;
                request.allowDownload = false;
                request.context = context;
                request.userId =WCoreData.get().getString("user_id");
                request.adUnitId =adUnitId;
                request.width = width2;
                request.height = height2;
                request.ratio =(float) 0.5;
                request.allowDownload = false;
                request.listener = nativeAdViewListener;
                nativeAd = adClient.loadNativeAd(request);
            }
        }

        // Stored in a static field, so the latest run across all views overwrites it; the calls
        // below go through that field.
        NativeAdView.nativeAd = nativeAd;
        if (nativeAd == null) {
            AppLogger.logMessage("NativeAdView", "nativeAd null");
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        // A ready ad gets the listener and extras with target mapped to null, then renders; an
        // unready ad only logs here.
        if (nativeAd.isReady()) {
            AppLogger.logMessage("NativeAdView", "广告准备OK");
            HashMap<String, Object> extras = new HashMap<>();
            nativeAdView.getClass();
            extras.put("target", null);
            NativeAdView.nativeAd.setListener(nativeAdViewListener);
            NativeAdView.nativeAd.setExtendedParameter(extras);
            NativeAdView.nativeAd.render();
            return;
        }
        AppLogger.logMessage("NativeAdView", "广告准备NO");
    }
}
