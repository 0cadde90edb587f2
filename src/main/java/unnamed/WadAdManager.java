/*
 * Wraps an ad client as a lazily created singleton and puts every ad load behind environment and
 * policy checks. checkRuntime rejects a null context, an emulator, a failed runtime check, a blank
 * ad unit id or ads switched off in shared config. In each case it reports an error code to the
 * listener, and when all pass it starts SDK setup through init if the client isn't initialised
 * yet. init guards initSdk with user flags and the initialized field, and initSdk builds the
 * client config and registers the init and tracking listeners. loadRewardedVideoAd and loadSplash
 * each run checkRuntime, then per-type strategy and daily-limit checks, before asking the client
 * for an ad.
 */
package unnamed;

import android.content.Context;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class WadAdManager {
    /**
     * Holds the single manager; getInstance is static synchronized, so only one instance is ever
     * created through it.
     */
    public static volatile WadAdManager instance;
    public final NextPageCallback[] pendingNextPage = new NextPageCallback[1];
    /**
     * Set true once initSdk hands the config to the client and cleared by the init-failure
     * callback; init reads it to skip repeated setup.
     */
    public boolean initialized = false;
    /**
     * Last rewarded ad from a direct client load, reused by later calls while it reports ready.
     */
    public RewardedVideoAd rewardedVideoAd;
    public AdShowable interstitialAd;

    public static synchronized WadAdManager getInstance() {
        if (instance == null) {
            synchronized (WadAdManager.class) {
                instance = new WadAdManager();
            }
        }
        return instance;
    }
    
    /**
     * Returns false at the first failing check, after passing that check's error code to the
     * listener when one is given. The emulator check and the runtime safety check report the same
     * code. For example, a valid context on a real device with a blank ad unit id gets
     * PARAMS_NULL_AD_UNIT_ID and false. True doesn't mean the client is ready, because init may
     * return early or finish later, so callers check isInit again.
     */
    public final boolean checkRuntime(Context mActivity, String adUnitId, final AdCallback2 fullscreenVideoListener){
        AppLogger.logMessage("WAD", "开始检查运行环境");
        if (mActivity == null) {
            AppLogger.logMessage("WAD", "context null");
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onError(ErrorCode.PARAMS_NULL_CONTEXT.code);
            }
            return false;
        }

        if (EmulatorChecker.isEmulator()) {
            AppLogger.logMessage("WAD", "当前运行环境为模拟器");
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onError(ErrorCode.RUNTIME_NOT_UNSAFE.code);
            }
            return false;
        }
        if (!SafeRuntimeChecker.isSafe()) {
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onError(ErrorCode.RUNTIME_NOT_UNSAFE.code);
            }
            return false;
        }

        if (CoreDataHandler.isBlank(adUnitId)) {
            AppLogger.logMessage("WAD", "广告位ID为空");
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onError(ErrorCode.PARAMS_NULL_AD_UNIT_ID.code);
            }
            return false;
        }

        if (!WCoreData.get().getBoolean("enabled_ad")) {
            AppLogger.logMessage("WAD", "广告为开启");
            if (fullscreenVideoListener != null) {
                fullscreenVideoListener.onError(ErrorCode.AD_ERROR_NOT_ENABLED.code);
            }
            return false;
        }

        // Only place in this class that triggers SDK setup lazily; it runs only after every check
        // above has passed.
        if(!AdClient.getInstance().isInit()){
            init(mActivity);
        }
        return true;
    }
    

    /**
     * Unlike checkRuntime, these environment rejections only log and return, so nobody is told and
     * initialized stays false; a later init call will try again.
     */
    public final void initSdk(final Context activity){
        if (EmulatorChecker.isEmulator()) {
            AppLogger.logMessage("WAD", "设备模拟器");
            return;
        }
        boolean rooted = AppLogger.isDeviceRooted();
        if (rooted) {
            AppLogger.logMessage("WAD", "设备ROOT");
            return;
        }
        if (!SafeRuntimeChecker.isSafe()) {
            AppLogger.logMessage("WAD", "运行环境不安全");
            return;
        }

        // Identity values come from the shared config store, and a missing key yields whatever
        // getString returns for it.
        String appId = WCoreData.get().getString("gromore_appid");
        AppInfo.getInstance();
        String appName = AppInfo.getAppName();
        String deviceId = WCoreData.get().getAndroidId();
        String channelId = WCoreData.get().getString("channel_id");
        String customData = "";

        AdConfig config = new AdConfig();

        java.util.List<Object> whitelistItems = new java.util.ArrayList<>();
        java.util.List<Object> blacklistItems = new java.util.ArrayList<>();
        config.blacklist = blacklistItems;
        java.util.Map<String, Object> platformParams = new java.util.HashMap<>();

        config.appId = appId;
        config.appName = appName;
        // Fixed client settings: twelve retries, debug off, analytics, cache, auto-init, OAID and
        // IPv6 on, HTTPS on.
        config.maxRetry = 12;
        config.debug = false;
        config.customData = customData;
        config.enableAnalytics = true;
        config.enableCache = true;
        config.enableAutoInit = true;
        config.loggerAvailable = AppLogger.isLoggerAvailable();
        config.useHttps = true;
        config.deviceId = deviceId;

        java.util.List<Object> _wl = new java.util.ArrayList<>();
        whitelistItems.clear();
        whitelistItems.addAll(_wl);
        java.util.List<Object> _bl = new java.util.ArrayList<>();
        blacklistItems.clear();
        blacklistItems.addAll(_bl);
        config.channelId = channelId;
        // Both logger flags take the same availability check, read at the moment of setup.
        config.loggerReady = AppLogger.isLoggerAvailable();
        config.userId = WCoreData.get().getString("user_id");
        java.util.Map<String, Object> _pp = new java.util.HashMap<>();
        platformParams.clear();
        platformParams.putAll(_pp);
        config.enableOaid = true;
        config.enableIpv6 = true;

        AppLogger.logMessage("WAD", "gromore:"+config.toString());
        // 初始化 GroMore
        AdClient adClient = AdClient.getInstance();
        AdLoadParams params = new AdLoadParams();
        params.platform = AdPlatform.UNKNOWN;
        params.context = activity;
        WCoreData.get().getString("client_id");
        // Both placementId and slotId take the "channel_id" value.
        params.placementId = WCoreData.get().getString("channel_id");
        params.slotId = WCoreData.get().getString("channel_id");
        WCoreData.get().getString("client_secret");
        params.platform = AdPlatform.GROMORE;
        params.config = config;
        // Success and failure both call AdInitRunnable.showNextPage, so the app moves past the
        // waiting point whether or not the SDK came up. Failure also clears initialized so a later
        // init call can retry.
        params.listener = new AdCallbacks() {
            @Override
            public void onInitSuccess() {
                AdInitRunnable.showNextPage(WadAdManager.this);
            }

            @Override
            public void onInitFailure(int i, String s) {
                initialized = false;
                AdInitRunnable.showNextPage(WadAdManager.this);
            }
        };
        adClient.init(params);
        // Marks setup as started right after handing off the params, which makes init refuse a
        // second call while the client is still working.
        initialized = true;
        try {
            // Forwards each tracking event map from the client to Analytics. Exceptions there are
            // printed inside the listener so they don't reach the client.
            AdClient.getInstance().addTrackListener(new TrackListener() {
                @Override
                public void track(Map<String, Object> map) {
                    try {
                        Analytics.getInstance().trackEvent(map);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Does nothing when the user has disabled ads, or when local rewarded video is on and
     * shouldSuppressAds says so. Exceptions from initSdk are printed, not thrown, so checkRuntime
     * still returns true after a failed setup.
     */
    public final void init(Context activity){
        if(WCoreData.get().getBoolean("user_disabled_ad")){ return; }
        if(WCoreData.get().getBoolean("enabled_local_rewarded_video")){
            if(WCoreData.get().shouldSuppressAds()){ return; }
        }
        AppLogger.logMessage("WAD", "init");
        if (initialized) {
            AppLogger.logMessage("WAD", "exists init");
            return;
        }
        try {
            initSdk(activity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any rejection after telling the callback why. Past checkRuntime, the checks
     * call callback.onError without a null test, so callers must pass a non-null listener.
     */
    public final RewardedVideoAd loadRewardedVideoAd(Context mActivity, String adUnitId, RewardedVideoListener callback) {
        AppLogger.logMessage("WAD", "loadRewardedVideoAd adUnitId:"+adUnitId);

        if(!checkRuntime(mActivity, adUnitId, callback)){
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 检测运行环境失败");
            return null;
        }

        // Policy checks run in a fixed order. Lasting bans report AD_ERROR_USER_DISABLED_AD and
        // daily ones report AD_ERROR_USER_DISABLED_AD_TODAY, so the first matching rule decides
        // the code the caller sees.
        if (!com.dravator.common.data.WCoreData.get().isAdTypeEnabled(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 广告未开启");
            callback.onError(ErrorCode.AD_ERROR_NOT_ENABLED.code);
            return null;
        }
        if (WCoreData.get().getBoolean("user_disabled_ad")) {
            AppLogger.logMessage("WAD", "用户禁用广告");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
            return null;
        }
        if (com.dravator.common.data.WCoreData.get().hasSpecialStrategy()) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户禁用广告");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
            return null;
        }
        if (com.dravator.common.data.WCoreData.get().hasAdStrategyOn(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户禁用广告类型");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
            return null;
        }
        if (com.dravator.common.data.WCoreData.get().hasLoadStrategy()) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户单日禁用广告");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
            return null;
        }
        if (com.dravator.common.data.WCoreData.get().hasAdStrategyFlag(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户单日禁用广告类型");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
            return null;
        }
        if (com.dravator.common.data.WCoreData.get().isDailyLimitReached(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户单日广告次数已达到上限");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
            return null;
        }

        if (com.dravator.common.data.WCoreData.get().isAdStrategyBlocked(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            AppLogger.logMessage("WAD", "loadRewardedVideoAd 用户单日广告次数已达到上限");
            callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
            return null;
        }
        // checkRuntime may have only just started init, so a first call right after launch can end
        // here with AD_ERROR_SDK_NOT_INIT.
        if (!AdClient.getInstance().isInit()) {
            AppLogger.logMessage("WAD", "SDK 未初始化");
            callback.onError(ErrorCode.AD_ERROR_SDK_NOT_INIT.code);
            return null;
        }
        // The ready ad is handed to the new caller with its listener replaced, so only the latest
        // caller gets its events.
        if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
            AppLogger.logMessage("WAD", "rewardedVideoAd 已经预加载");
            rewardedVideoAd.setListener(callback);
            return rewardedVideoAd;
        }
        if (com.dravator.common.data.WCoreData.get().isPreloadEnabled(com.dravator.sdk.ad.framework.adinfo.AdType.REWARDED_VIDEO)) {
            // 取出该广告位的激励视频缓存，首次创建时在后台线程预加载
            RewardedVideoCache cache;
            synchronized (RewardedVideoCache.class) {
                AppLogger.logMessage("RewardedVideoCache", "getInstance:" + adUnitId);
                // Caches are keyed by ad unit id and created once per id. They keep the
                // application context rather than the caller's context, and a new cache starts its
                // background preload thread unless it is already loading.
                ConcurrentHashMap<String, RewardedVideoCache> caches = RewardedVideoCache.instances;
                cache = caches.get(adUnitId);
                if (cache == null) {
                    synchronized (RewardedVideoCache.class) {
                        cache = new RewardedVideoCache();
                        cache.context = mActivity.getApplicationContext();
                        cache.adUnitId = adUnitId;
                        caches.put(adUnitId, cache);
                        if (!cache.loading) {
                            new Thread(new RewardedVideoPreloadTask(cache)).start();
                        }
                    }
                }
            }
            // Only a cached ad that reports ready is returned, with cache.callback set to this
            // caller. Otherwise, for example while the preload thread is still running, the call
            // falls through to a direct load.
            RewardedVideoAd rewardAd = cache.rewardAd;
            if (rewardAd != null && rewardAd.isReady()) {
                AppLogger.logMessage("WAD", "loadRewardedVideoAd 激励视频缓冲可用");
                cache.callback = callback;
                return rewardAd;
            }
        }
        Map<AdPlatform,Map<String,Object>> platformParams = new HashMap<>();
        Map<String,Object> gparams = new HashMap<>();
        // The same map instance is registered under five platform keys, so all of them share the
        // single android_id entry.
        Map<String,Object> p1 = gparams;
        p1.put("android_id", com.dravator.common.data.WCoreData.get().getAndroidId());
        platformParams.put(AdPlatform.GROMORE, p1);
        platformParams.put(AdPlatform.PANGLE, p1);
        platformParams.put(AdPlatform.GDT, p1);
        platformParams.put(AdPlatform.KUAISHOU, p1);
        platformParams.put(AdPlatform.BAIDU, p1);

        AdClient adClient = AdClient.getInstance();
        RewardedVideoParams params = new RewardedVideoParams();
        // Vertical orientation, auto-load and a 0.5 ratio are fixed for every rewarded request;
        // the caller's listener goes straight to the client.
        params.autoLoad = true;
        params.context = mActivity;
        params.adUnitId = adUnitId;
        params.orientation = AdOrientation.VERTICAL;
        params.platformParams.putAll(platformParams);
        params.userId = com.dravator.common.data.WCoreData.get().getString("user_id");
        params.ratio = 0.5f;
        params.listener = callback;
        // Stored in the field so the reuse check above can return it on a later call once it is
        // ready.
        rewardedVideoAd = adClient.loadRewardedVideoAd(params);

        return rewardedVideoAd;
    }

    /**
     * Everything runs inside one try, so any exception reports SYSTEM_ERROR and returns null. The
     * daily-limit check runs before the user-disabled checks, so a user who is both over the limit
     * and disabled gets the _TODAY code.
     */
    public final AdViewShowable loadSplash(SplashActivity splashActivity, String adUnitId, int adWidth, int adHeight, SafeRuntimeChecker callback) {
        AdViewShowable product = null;
        try {
            if(!checkRuntime(splashActivity, adUnitId, callback)){
                AppLogger.logMessage("WAD", "loadSplash checkRuntime 失败");
                return product;
            }

            if (!WCoreData.get().isAdTypeEnabled(AdType.SPLASH)) {
                AppLogger.logMessage("WAD", "loadSplash 广告未开启1");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_NOT_ENABLED.code);
                }
                return product;
            }
            if (WCoreData.get().isDailyLimitReached(AdType.SPLASH)) {
                AppLogger.logMessage("WAD", "loadSplash 用户单日广告次数已达到上限");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
                }
                return null;
            }
            if (WCoreData.get().getBoolean("user_disabled_ad")) {
                AppLogger.logMessage("WAD", "用户禁用广告");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
                }
                return null;
            }
            if (WCoreData.get().hasSpecialStrategy()) {
                AppLogger.logMessage("WAD", "loadSplash 用户禁用广告");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
                }
                return null;
            }
            if (WCoreData.get().hasAdStrategyOn(AdType.SPLASH)) {
                AppLogger.logMessage("WAD","loadSplash 用户禁用广告类型");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD.code);
                }
                return null;
            }
            if (WCoreData.get().hasLoadStrategy()) {
                AppLogger.logMessage("WAD", "loadSplash 用户单日禁用广告");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
                }
                return null;
            }
            if (WCoreData.get().hasAdStrategyFlag(AdType.SPLASH)) {
                AppLogger.logMessage("WAD","loadSplash 用户单日禁用广告类型");
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.code);
                }
                return null;
            }

            SplashAdConfig config = new SplashAdConfig();
            // Five thousand, in whatever time unit SplashAdConfig defines; width, height and the
            // listener come straight from the caller.
            config.timeout = 5000;
            config.platformConfigs = new HashMap<>();
            config.activity = splashActivity;
            config.adUnitId = adUnitId;
            config.width = adWidth;
            config.userId = WCoreData.get().getString("user_id");
            config.height = adHeight;
            config.listener = callback;

            try {
                // Optional per-platform override. If the default config lacks a SPLASH_LOCAL
                // entry, getString throws, splashId stays null and no entry is added. Any other
                // failure here is swallowed too, so the request goes ahead with an empty platform
                // map.
                JSONObject adUnitIds = AdUnitIdResolver.getDefaultConfig();
                String splashId = null;
                try {
                    splashId = adUnitIds.getString("SPLASH_LOCAL");
                } catch (Exception e) {
                }
                if(splashId != null) {
                    AdPlatformConfig platformConfig = new AdPlatformConfig();
                    platformConfig.adUnitId = splashId;
                    platformConfig.appId = WCoreData.get().getString("gromore_appid");
                    config.platformConfigs.put(AdPlatform.PANGLE, platformConfig);
                }
            }catch (Exception e){
            }
            // Checked only after the config is built, so an uninitialised client still costs the
            // config work before the call is refused.
            if (!AdClient.getInstance().isInit()) {
                if (callback != null) {
                    callback.onError(ErrorCode.AD_ERROR_SDK_NOT_INIT.code);
                }
                return product;
            }

            // Assigned only when the client call returns, so every earlier exit or exception
            // leaves null as the result.
            product = (AdClient.getInstance().loadSplashAd(config));
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(ErrorCode.SYSTEM_ERROR.code);
            }
        }
        return product;
    }
}
