/*
 * Loads a full-screen video ad through the TTAdSdk mediation layer and shows it as an
 * interstitial, reporting each lifecycle step. The constructor resets the inherited orientation
 * and size fields, then calls load right away. load builds an AdSlot from inherited settings and
 * registers an asynchronous listener. When the ad arrives it is stored in _TTFullScreenVideoAd and
 * given an interaction listener, and show, isReady and destory all act on that stored ad. Each
 * callback logs, sends an event built from getBaseEvent to EventTracker, and onAdShow also records
 * an impression through WCoreData.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dravator.common.data.WCoreData;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import java.util.Map;

import unnamed.AdCallback;
import unnamed.DateUtil;
import unnamed.DefaultAdapter;
import unnamed.EventTracker;
import unnamed.InterstitialAd;
import unnamed.AppLogger;

public class InterstitialAdImpl extends BaseImpl implements InterstitialAd {
    private static final String TAG = "InterstitialAdImpl";
    private final boolean bidNotify;

    public InterstitialAdImpl(DefaultAdapter defaultAdapter) {
        super(defaultAdapter);
        AppLogger.logMessage(TAG, "InterstitialAdImpl");
        // With orientation null, load picks portrait (1), and width and height reach
        // setImageAcceptedSize as 0 and 0.
        this.orientation = null;
        this.height = 0;
        this.width = 0;
        this.bidNotify = false;
        // The request starts as soon as the object is built, reading inherited fields such as
        // context, groupAdUnitId and userId, so these must already hold values when super returns.
        this.load();
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL;
    }

    /**
     * Null until onFullScreenVideoAdLoad runs; show, isReady and destory check it before use.
     */
    private TTFullScreenVideoAd _TTFullScreenVideoAd;

    @Override
    public void load() {
        AppLogger.logMessage(TAG, "InterstitialFullAdImpl_load");
        // The load is counted before the request is sent, so it is recorded even when onError
        // follows.
        WCoreData.get().recordAdLoad(AdType.INTERSTITIAL);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        //step2:创建全屏广告请求参数AdSlot,具体参数含义参考文档
        // 2: landscape, 1: portrait
        int adOrientation = 1;
        // Example: HORIZONTAL gives 2 (landscape); any other value, including null, leaves 1
        // (portrait).
        if (orientation == AdOrientation.HORIZONTAL) {
            adOrientation = 2;
        }
        // The mediation slot passes the inherited muted and volume settings and the context. It
        // also passes a getCustomData() result under each of four network keys and uses target as
        // the scenario id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                .setImageAcceptedSize(width, height)
                //用户id,必传参数
                .setUserID(userId)
                //设置orientation ，方向
                .setOrientation(adOrientation)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(muted)
                        .setVolume(volume)
                        .setExtraObject("context", context)
                        .setExtraObject("pangle", getCustomData())
                        .setExtraObject("gdt", getCustomData())
                        .setExtraObject("ks", getCustomData())
                        .setExtraObject("baidu", getCustomData())
                        .setBidNotify(true)
                        .setScenarioId(target)
                        .build())
                .build();

        // Tracked before the asynchronous call, so the request is logged whether or not any
        // callback ever arrives.
        Map<String, Object> event = getBaseEvent();
        event.put("category", "TTAdNative_loadFullScreenVideoAd");
        EventTracker.getInstance().track(event);
        //step3:创建全屏广告监听器
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // Only logs and tracks, and _TTFullScreenVideoAd is left untouched, so after a
                // failed first load isReady returns false and show does nothing.
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onError :" + i + " " + s);

                Map<String, Object> event = getBaseEvent();
                event.put("category", "TTAdNative_FullScreenVideoAdListener_onError");
                event.put("ad_info", getAdInfo().toString());
                event.put("ad_error", getAdError(i, s).toString());
                EventTracker.getInstance().track(event);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            @Deprecated
            public void onFullScreenVideoCached() {

            }

            // 视频广告加载后的视频文件资源缓存到本地的回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Marks the ad as cached and stores the best eCPM known at this point; onAdShow
                // later replaces it with the show eCPM.
                cache = true;
                setGMAdEcpmInfo(ad.getMediationManager().getBestEcpm());
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                Map<String, Object> event = getBaseEvent();
                event.put("category", "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                event.put("ad_info", getAdInfo().toString());
                EventTracker.getInstance().track(event);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoAdLoad");
                // Stored before the interaction listener is attached. The listener reads this
                // field rather than the ad parameter, so if a later load replaces the field, these
                // callbacks see the newer ad.
                _TTFullScreenVideoAd = ad;
                _TTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                        // Refreshes eCPM and load info from the ad actually shown, overriding the
                        // values stored at cache time.
                        setGMAdEcpmInfo(_TTFullScreenVideoAd.getMediationManager().getShowEcpm());
                        setGMAdLoadInfo(_TTFullScreenVideoAd.getMediationManager().getAdLoadInfo());

                        // Falls back to "0" so that Double.valueOf below never receives null; for
                        // example, a null preEcpm is recorded as an eCPM of 0.0.
                        if (preEcpm == null) {
                            preEcpm = "0";
                        }

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);

                        // Marks the latest show time first, then builds a per-impression record
                        // with date, millisecond timestamp, both unit ids and the eCPM.
                        WCoreData.get().recordLatestAdShow(AdType.INTERSTITIAL);

                        UserAdRecord userAdRecord = new UserAdRecord();
                        userAdRecord.setAdType(AdType.INTERSTITIAL);
                        userAdRecord.setCreateDate(DateUtil.getCurrentDate());
                        userAdRecord.setCreateTimestamp(System.currentTimeMillis());
                        userAdRecord.setChildAdUnitId(childAdUnitId);
                        userAdRecord.setGroupAdUnitId(groupAdUnitId);
                        userAdRecord.setEcpm(Double.valueOf(preEcpm));
                        WCoreData.get().recordAdImpression(userAdRecord);

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);

                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                        // Closing only tracks the event; the ad is neither destroyed nor reloaded
                        // here, so the caller must call destory or load if needed.
                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);

                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);

                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);
                    }

                });
            }


        });


    }


    /**
     * Shows only when an ad has been stored and the context is an Activity; any other context, or
     * a call before the load callback, returns silently.
     */
    public void show(Context context) {
        AppLogger.logMessage(TAG, "InterstitialFullAdImpl_show");
        if (_TTFullScreenVideoAd != null && context instanceof Activity) {
            //step6:在获取到广告后展示
            _TTFullScreenVideoAd.showFullScreenVideoAd((Activity) context);
        }
    }

    private AdCallback listener;


    @Override
    public boolean isReady() {

        // Short-circuit order keeps each call from running on null: first the stored ad, then its
        // mediation manager, then that manager's own readiness.
        return _TTFullScreenVideoAd != null && _TTFullScreenVideoAd.getMediationManager() != null && _TTFullScreenVideoAd.getMediationManager().isReady();

    }

    @Override
    public void destory() {
        // The field is not cleared afterwards, so after this call isReady still consults the same
        // mediation manager.
        if (_TTFullScreenVideoAd != null) {
            _TTFullScreenVideoAd.getMediationManager().destroy();
        } else {
            AppLogger.logMessage(TAG, "_TTFullScreenVideoAd null");
        }
    }


}
