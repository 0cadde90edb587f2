/*
 * Wraps a mediated full-screen video ad from the Pangle (TTAdSdk) SDK behind the FullScreenAd
 * interface. Creating an instance starts a load at once. The load callbacks store the returned ad
 * and attach an interaction listener. Each SDK callback logs, sends a tracked event tagged with a
 * "category" and the ad info, then forwards to the task's AdListener2 when one is set. show() can
 * display the ad only after onFullScreenVideoAdLoad has stored it, and destory() releases it,
 * while unit ids, sizes, volume, eCPM data and the base event come from inherited BaseImpl state
 * shared by every callback.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.annotation.SuppressLint;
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

import unnamed.AdListener2;
import unnamed.DefaultTask;
import unnamed.DateUtil;
import unnamed.EventTracker;
import unnamed.FullScreenAd;
import unnamed.AppLogger;

@SuppressLint("all")
public class FullScreenVideoAdImpl extends BaseImpl implements FullScreenAd {
    // 类型标签
    final static private String TAG = "FullScreenVideoAdImpl";

    // 激励关键词
    final private String rewardType;

    // 激励数额
    final private int rewardValue;

    // 监听器
    private AdListener2 listener;

    // 竞价结果通知开关
    final private boolean bidNotify;

    // 穿山甲 全屏视频广告
    private TTFullScreenVideoAd _TTFullScreenVideoAd;

    /**
     * 构造函数
     *
     * @param task 任务
     */
    public FullScreenVideoAdImpl(DefaultTask task) {
        super(task);
        AppLogger.logMessage(TAG, "FullScreenVideoAdImpl");

        // These fields are assigned before load() because the request and its callbacks read
        // rewardType, rewardValue and listener. The request is therefore built with a null reward
        // name and a reward amount of 0.
        rewardType = null;
        rewardValue = 0;
        bidNotify = false;
        listener = task.listener;

        // Loading starts inside the constructor, so each instance sends one request as soon as it
        // exists. Callers learn the outcome only through the listener.
        load();
    }

    @Override
    public void destory() {
        // Only an ad that reached onFullScreenVideoAdLoad has a mediation manager to destroy. The
        // field keeps its reference after destroy.
        if (_TTFullScreenVideoAd != null) {
            _TTFullScreenVideoAd.getMediationManager().destroy();
        } else {
            AppLogger.logMessage(TAG, "_TTFullScreenVideoAd null");
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.FULL_SCREEN_VIDEO;
    }

    @Override
    public boolean isReady() {
        // The order of the checks matters, because each one guards the next call. A missing ad or
        // manager yields false instead of a NullPointerException.
        return _TTFullScreenVideoAd != null && _TTFullScreenVideoAd.getMediationManager() != null && _TTFullScreenVideoAd.getMediationManager().isReady();
    }

    @Override
    public void load() {
        AppLogger.logMessage(TAG, "InterstitialFullAdImpl_load");

        // The load attempt is counted before the request is sent, so loads that later fail are
        // counted too.
        WCoreData.get().recordAdLoad(AdType.FULL_SCREEN_VIDEO);

        // The same getCustomData() value is passed under four network keys. The inherited target
        // becomes the scenario id, and bid notification is requested with a literal true.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder()
                .setMuted(muted)
                .setVolume(volume)
                .setExtraObject("context", context)
                .setExtraObject("pangle", getCustomData())
                .setExtraObject("gdt", getCustomData())
                .setExtraObject("ks", getCustomData())
                .setExtraObject("baidu", getCustomData())
                .setBidNotify(true)
                .setScenarioId(target)
                .setRewardName(rewardType)
                .setRewardAmount(rewardValue)
                .build();

        // 横屏为 2，竖屏为 1
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                .setImageAcceptedSize(width, height)
                .setUserID(userId)
                .setOrientation(AdOrientation.HORIZONTAL == orientation ? 2 : 1)
                .setMediationAdSlot(mediationAdSlot)
                .build();

        // A new TTAdNative is created on every load from the context held by BaseImpl.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // This event marks the request itself, before any callback, so it can be paired with the
        // onError or load events tracked below.
        Map<String, Object> properties = getBaseEvent();
        properties.put("category", "TTAdNative_loadFullScreenVideoAd");
        EventTracker.getInstance().track(properties);

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onError");

                // A failure leaves _TTFullScreenVideoAd unchanged, so isReady() keeps whatever
                // result it had before. getAdError(i, s) is built twice, once for the event and
                // once for the listener.
                Map<String, Object> properties = getBaseEvent();
                properties.put("category", "TTAdNative_FullScreenVideoAdListener_onError");
                properties.put("ad_info", getAdInfo().toString());
                properties.put("ad_error", getAdError(i, s).toString());
                EventTracker.getInstance().track(properties);
                if (listener != null) {
                    listener.onLoadFailure(getAdError(i, s));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoAdLoad");

                // The interaction callbacks below read this field rather than the ad parameter.
                // They act on whichever ad the field holds at the time they fire.
                _TTFullScreenVideoAd = ad;
                _TTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");

                        // The eCPM and load info are updated before getAdInfo() is called. This
                        // way the show event and onShow carry the values of the ad being shown.
                        setGMAdEcpmInfo(_TTFullScreenVideoAd.getMediationManager().getShowEcpm());
                        setGMAdLoadInfo(_TTFullScreenVideoAd.getMediationManager().getAdLoadInfo());

                        // Double.valueOf below throws on null, so a missing preEcpm is recorded as
                        // 0, and any other value must parse as a double. For example, preEcpm
                        // "12.5" gives an impression eCPM of 12.5.
                        if (null == preEcpm) {
                            preEcpm = "0";
                        }

                        Map<String, Object> properties = getBaseEvent();
                        properties.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                        properties.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(properties);

                        // Every show callback updates the latest-show marker and stores an
                        // impression record. The record holds the current date, a millisecond
                        // timestamp, both unit ids and the eCPM.
                        WCoreData wcore = WCoreData.get();
                        wcore.recordLatestAdShow(AdType.FULL_SCREEN_VIDEO);
                        UserAdRecord userAdRecord = new UserAdRecord();
                        userAdRecord.setAdType(AdType.FULL_SCREEN_VIDEO);
                        userAdRecord.setCreateDate(DateUtil.getCurrentDate());
                        userAdRecord.setCreateTimestamp(System.currentTimeMillis());
                        userAdRecord.setChildAdUnitId(childAdUnitId);
                        userAdRecord.setGroupAdUnitId(groupAdUnitId);
                        userAdRecord.setEcpm(Double.valueOf(preEcpm));
                        WCoreData.get().recordAdImpression(userAdRecord);
                        if (listener != null) {
                            listener.onShow(getAdInfo());
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");

                        // Click, close, complete and skip all follow the same order. Each tracks
                        // its event first, then notifies the listener if one is set.
                        Map<String, Object> properties = getBaseEvent();
                        properties.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        properties.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(properties);
                        if (listener != null) {
                            listener.onClick(getAdInfo());
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");

                        Map<String, Object> properties = getBaseEvent();
                        properties.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                        properties.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(properties);
                        if (listener != null) {
                            listener.onClose(getAdInfo());
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");

                        Map<String, Object> properties = getBaseEvent();
                        properties.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");
                        properties.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(properties);
                        if (listener != null) {
                            listener.onVideoComplete(getAdInfo());
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.logMessage(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");

                        Map<String, Object> properties = getBaseEvent();
                        properties.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");
                        properties.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(properties);
                        if (listener != null) {
                            listener.onSkip(getAdInfo());
                        }
                    }
                });
            }

            // The deprecated no-argument variant is left empty. Caching is handled by the overload
            // that receives the ad.
            @Override
            @Deprecated
            public void onFullScreenVideoCached() {
                // 该回调已废弃
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                AppLogger.logMessage(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");

                // Caching sets the shared cache flag and takes getBestEcpm(), whereas onAdShow
                // reads getShowEcpm(). As a result, the ad info sent with onCache can carry a
                // different eCPM from the one sent at show time.
                cache = true;
                setGMAdEcpmInfo(ad.getMediationManager().getBestEcpm());

                Map<String, Object> properties = getBaseEvent();
                properties.put("category", "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                properties.put("ad_info", getAdInfo().toString());
                EventTracker.getInstance().track(properties);
                if (listener != null) {
                    listener.onCache(getAdInfo());
                }
            }
        });
    }

    /**
     * Nothing happens when no ad has been stored or the context is not an Activity. The method
     * does not consult isReady(), and an attempt that shows nothing reports nothing to the
     * listener.
     */
    public void show(Context context) {
        AppLogger.logMessage(TAG, "InterstitialFullAdImpl_show");

        if (_TTFullScreenVideoAd != null) {
            // 仅在 Activity 中展示
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                _TTFullScreenVideoAd.showFullScreenVideoAd(activity);
            }
        }
    }
}
