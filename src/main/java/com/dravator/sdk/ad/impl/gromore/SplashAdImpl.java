/*
 * Loads and shows a mediated splash ad through TTAdSdk. The constructor copies settings from a
 * SplashAdConfig and then calls load, which builds an AdSlot and requests the ad with the
 * configured timeout. The load and render callbacks store the returned CSJSplashAd in
 * _CSJSplashAd, which isReady, show and destory all read. Render success is the point where the
 * click, close, show and card listeners are attached. Each callback passes the event to the
 * current SplashAdListener when one is set and reports an event map built from getBaseEvent to
 * EventTracker, and a shown ad also records an impression with its eCPM in WCoreData.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dravator.common.data.WCoreData;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Map;

import unnamed.AdPlatformConfig;
import unnamed.AdViewShowable;
import unnamed.DateUtil;
import unnamed.EventTracker;
import unnamed.SplashAdConfig;
import unnamed.SplashAdListener;
import unnamed.TrackingIOHelper;
import unnamed.AppLogger;

/**
 * Serves both as the splash ad source for callers and as the download listener handed to the
 * loaded ad.
 */
public class SplashAdImpl extends BaseImpl implements AdViewShowable, TTAppDownloadListener {
    private static final String TAG = "SplashAdImpl";

    /**
     * Stays null until the SDK reports a loaded or rendered ad, and each later load or render
     * result replaces it; every other method checks it before use.
     */
    private CSJSplashAd _CSJSplashAd;
    /**
     * Read when each callback fires rather than captured at request time, so a listener set later
     * through setListener still receives events from a request already in flight.
     */
    private SplashAdListener listener;
    /**
     * Passed as the last argument of loadSplashAd, the request timeout.
     */
    private final int timeOut;
    /**
     * Maps each platform to its app id and ad unit id; load scans it to build the mediation
     * request info.
     */
    private final Map<AdPlatform, AdPlatformConfig> localAdUnits;
    private final boolean bidNotify;
    private final boolean splashShakeButton;

    /**
     * Fields are assigned before load runs because load reads localAdUnits, timeOut, width and
     * height, and its callbacks read listener; constructing an instance therefore always starts an
     * ad request.
     */
    public SplashAdImpl(SplashAdConfig adDataShared) {
        super(adDataShared);
        AppLogger.logMessage(TAG, "SplashAdImpl");
        this.listener = adDataShared.listener;
        this.timeOut = adDataShared.timeout;
        this.localAdUnits = adDataShared.platformConfigs;
        this.bidNotify = false;
        this.splashShakeButton = false;
        this.width = adDataShared.width;
        this.height = adDataShared.height;
        load();
    }

    @Override
    public void destory() {
        // Releases the mediation manager only when an ad was received; any exception is caught so
        // destory itself does not throw.
        try {
            if (_CSJSplashAd != null) {
                _CSJSplashAd.getMediationManager().destroy();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public AdType getAdType() {
        return AdType.SPLASH;
    }

    @Override
    public boolean isReady() {
        // Returns false until onSplashLoadSuccess or onSplashRenderSuccess has stored an ad, and
        // also when the SDK supplies no mediation manager; otherwise the manager decides
        // readiness.
        if (_CSJSplashAd == null) return false;
        final MediationBaseManager mediationManager = _CSJSplashAd.getMediationManager();
        if (mediationManager == null) return false;
        return mediationManager.isReady();
    }

    @Override
    public void load() {
        AppLogger.logMessage(TAG, "load");
        // Counts the load attempt in WCoreData before any request is built.
        WCoreData.get().recordAdLoad(AdType.SPLASH);

        MediationSplashRequestInfo mediationSplashRequestInfo = null;
        // Logs every entry, but only PANGLE, GDT and KUAISHOU keys produce request info, under the
        // SDK names pangle, gdt and ks. Each match overwrites the previous one, so with two
        // matching keys the one that comes last in the map's iteration order is used, and with
        // none the value passed on stays null.
        for (AdPlatform key : localAdUnits.keySet()) {
            AdPlatformConfig localAdUnit = localAdUnits.get(key);
            AppLogger.logMessage(TAG, "LocalAdUnit APPID:" + localAdUnit.appId);
            AppLogger.logMessage(TAG, "LocalAdUnit ADUNITID:" + localAdUnit.adUnitId);
            if (AdPlatform.PANGLE == key) {
                // The trailing empty braces create an anonymous subclass, and the last constructor
                // argument is an empty string.
                mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle",
                        localAdUnit.adUnitId, localAdUnit.appId, "") {};
            } else if (AdPlatform.GDT == key) {
                mediationSplashRequestInfo = new MediationSplashRequestInfo("gdt",
                        localAdUnit.adUnitId, localAdUnit.appId, "") {};
            } else if (AdPlatform.KUAISHOU == key) {
                mediationSplashRequestInfo = new MediationSplashRequestInfo("ks",
                        localAdUnit.adUnitId, localAdUnit.appId, "") {};
            }
        }
        // Requests groupAdUnitId at the configured width and height, and carries the context as an
        // extra object along with the mute and volume settings and the mediation request info
        // chosen above.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                .setImageAcceptedSize(width, height)
                .setUserID(userId)//穿山甲用户id
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(muted)//广告的静音设置
                        .setVolume(volume)//广告的音量大小
                        .setExtraObject("context", context)
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build())
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);

        // Captured once and shared by the callbacks, so load time is measured from the request.
        // For example, a request started at 1000 ms whose result arrives at 1350 ms reports a time
        // of 350.
        final long startTime = System.currentTimeMillis();
        Map<String, Object> eventMap = getBaseEvent();
        // This event is tracked before the request is sent, so it is recorded even when no
        // callback ever arrives.
        eventMap.put("category", "TTAdNative_loadSplashAd");
        EventTracker.getInstance().track(eventMap);

        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                AppLogger.logMessage(TAG, "TTAdNative_CSJSplashAdListener_onSplashLoadFail" + " message:"  + csjAdError.getMsg() + " code:" + csjAdError.getCode());
                // Elapsed time is taken before the listener runs, so listener work does not count
                // toward it.
                long loadTime = System.currentTimeMillis() - startTime;

                if (listener != null) {
                    listener.onAdError(getAdError(csjAdError));
                }

                Map<String, Object> eventMap = getBaseEvent();
                eventMap.put("category", "event_ad_load_failure");
                eventMap.put("time", loadTime);
                // Stores the string form of an error rebuilt from code and message, whereas the
                // render failure event stores the error object itself.
                eventMap.put("ad_error", getAdError(csjAdError.getCode(),csjAdError.getMsg()).toString());
                EventTracker.getInstance().track(eventMap);

                // Runs last and inside a try, so an exception from trackError cannot propagate out
                // of this SDK callback.
                try{
                    trackError(csjAdError.getCode(), csjAdError.getMsg());
                }catch (Exception ex){

                }
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                AppLogger.logMessage(TAG, "TTAdNative_CSJSplashAdListener_onSplashLoadSuccess");
                // The ad is stored before onAdLoaded is called, so a listener that calls show from
                // inside the callback finds it.
                _CSJSplashAd = csjSplashAd;
                if (listener != null) {
                    listener.onAdLoaded(getAdInfo());
                }

                long loadTime = System.currentTimeMillis() - startTime;
                Map<String, Object> eventMap = getBaseEvent();
                eventMap.put("category", "event_ad_load_success");
                eventMap.put("time", loadTime);
                EventTracker.getInstance().track(eventMap);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                AppLogger.logMessage(TAG, "TTAdNative_CSJSplashAdListener_onSplashRenderFail");
                // The listener gets the same mapped error type as for a load failure, with no
                // separate render signal.
                if (listener != null) {
                    listener.onAdError(getAdError(csjAdError));
                }

                Map<String, Object> eventMap = getBaseEvent();
                eventMap.put("category", "TTAdNative_CSJSplashAdListener_onSplashRenderFail");
                eventMap.put("ad_error", getAdError(csjAdError));
                EventTracker.getInstance().track(eventMap);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                AppLogger.logMessage(TAG, "TTAdNative_CSJSplashAdListener_onSplashRenderSuccess" + " message:" + getAdInfo().toString());
                _CSJSplashAd = csjSplashAd;
                // Records the best eCPM across mediated sources at render time; onSplashAdShow
                // later replaces it with the eCPM of the ad actually shown.
                setGMAdEcpmInfo(_CSJSplashAd.getMediationManager().getBestEcpm());
                setGMAdLoadInfo(_CSJSplashAd.getMediationManager().getAdLoadInfo());
                Map<String, Object> eventMap = getBaseEvent();
                eventMap.put("category", "TTAdNative_CSJSplashAdListener_onSplashRenderSuccess");
                EventTracker.getInstance().track(eventMap);

                // Interaction listeners are attached only here, so nothing is registered on an ad
                // whose rendering fails.
                _CSJSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        AppLogger.logMessage(TAG, "CSJSplashAd_SplashAdListener_onSplashAdClick");
                        if (listener != null) {
                            listener.onAdClicked(getAdInfo());
                        }

                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashAdListener_onSplashAdClick");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);
                        // Sends the same event map to TrackingIOHelper only when
                        // getTrackingIOAdPlatform returns a name.
                        String adSdkType = getTrackingIOAdPlatform();
                        if (adSdkType != null) {
                            TrackingIOHelper.getInstance().track(adSdkType, childAdUnitId, eventMap);
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        AppLogger.logMessage(TAG, "CSJSplashAd_SplashAdListener_onSplashAdClose closeType:" + closeType);
                        // The close time is stored before the listener runs, so a listener that
                        // reads it sees this close.
                        WCoreData.get().setLatestAdCloseTime(AdType.SPLASH);
                        if (listener != null) {
                            listener.onAdClosed(getAdInfo());
                        }

                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashAdListener_onSplashAdClose");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AppLogger.logMessage(TAG, "CSJSplashAd_SplashAdListener_onSplashAdShow");
                        // Switches from the best eCPM captured at render to the eCPM of the shown
                        // ad before the listener and the impression record read it.
                        setGMAdEcpmInfo(_CSJSplashAd.getMediationManager().getShowEcpm());
                        setGMAdLoadInfo(_CSJSplashAd.getMediationManager().getAdLoadInfo());
                        if (listener != null) {
                            listener.onAdShown(getAdInfo());
                        }

                        // Double.valueOf throws NullPointerException on a null string, so a
                        // missing eCPM is stored as "0" and recorded as 0.0.
                        if (preEcpm == null) {
                            preEcpm = "0";
                        }
                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashAdListener_onSplashAdShow");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);

                        String adSdkType = getTrackingIOAdPlatform();
                        if (adSdkType != null) {
                            TrackingIOHelper.getInstance().track(adSdkType, childAdUnitId, eventMap);
                        }

                        // Records the last show time, then an impression carrying the ad type,
                        // current date, millisecond timestamp, both ad unit ids and the eCPM.
                        WCoreData.get().recordLatestAdShow(AdType.SPLASH);
                        UserAdRecord record = new UserAdRecord();
                        record.setAdType(AdType.SPLASH);
                        record.setCreateDate(DateUtil.getCurrentDate());
                        record.setCreateTimestamp(System.currentTimeMillis());
                        record.setChildAdUnitId(childAdUnitId);
                        record.setGroupAdUnitId(groupAdUnitId);
                        record.setEcpm(Double.valueOf(preEcpm));

                        WCoreData.get().recordAdImpression(record);
                    }
                });

                // Card callbacks only report events to EventTracker; they do not reach the
                // SplashAdListener.
                _CSJSplashAd.setSplashCardListener(new CSJSplashAd.SplashCardListener() {
                    @Override
                    public void onSplashCardClick() {
                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashCardListener_onSplashCardClick");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);
                    }

                    @Override
                    public void onSplashCardClose() {
                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashCardListener_onSplashCardClose");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);
                    }

                    @Override
                    public void onSplashCardReadyToShow(CSJSplashAd csjSplashAd) {
                        Map<String, Object> eventMap = getBaseEvent();
                        eventMap.put("category", "CSJSplashAd_SplashCardListener_onSplashCardReadyToShow");
                        eventMap.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventMap);
                    }
                });

                // 下载监听
                _CSJSplashAd.setDownloadListener(SplashAdImpl.this);
            }
        }, timeOut);
    }

    @Override
    public void show(ViewGroup container) {
        AppLogger.logMessage(TAG, "show");
        // Showing requires a stored ad; before a load result arrives, the call only logs and the
        // container stays untouched.
        if (_CSJSplashAd != null) {
            _CSJSplashAd.showSplashView(container);
        } else {
             AppLogger.logMessage(TAG, "_CSJSplashAd null");
        }
    }

    @Override
    public void setListener(SplashAdListener listener) {
        // Replaces the listener for all later callbacks, including those of a request already
        // running.
        this.listener = listener;
    }

    /**
     * This and the download callbacks below are the listener methods registered on the loaded ad;
     * each has an empty body.
     */
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }
}
