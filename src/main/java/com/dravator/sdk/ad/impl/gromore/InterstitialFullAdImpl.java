/*
 * Loads and shows a full-screen video ad through the Pangle SDK's mediation layer, and reports
 * each step to the caller's listener and to event tracking. The constructor fixes size and volume
 * to zero, copies fields from the request, then calls load(), so loading starts as soon as the
 * object is built. load() builds an AdSlot and registers a load listener. On success, that
 * listener stores the ad and attaches an interaction listener that forwards show, click, close,
 * complete and skip events. show(), isReady() and destory() all work on that stored ad, so they
 * only act after a load has succeeded.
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

import unnamed.AdListener;
import unnamed.TrackingIOHelper;
import unnamed.InterstitialRequest;
import unnamed.EventTracker;
import unnamed.AppLogger;
import unnamed.ErrorCode;
import unnamed.AdShowable;
import unnamed.DateUtil;

public class InterstitialFullAdImpl extends BaseImpl implements AdShowable {
    private static final String TAG = "InterstitialFullAdImpl";

    /**
     * Stays null until onFullScreenVideoAdLoad stores the loaded ad, which is why show(),
     * isReady() and destory() check it first.
     */
    private TTFullScreenVideoAd _TTFullScreenVideoAd;
    private final String rewardType;
    private final int rewardValue;
    final private boolean bidNotify;
    /**
     * May be null, so every callback checks it before calling it.
     */
    private final AdListener listener;


    // 将请求参数变换成广告请求
    public InterstitialFullAdImpl(InterstitialRequest request) {
        // Fields such as context, groupAdUnitId, userId, muted and target are read by load() but
        // not assigned here, so they come from the base class through this call.
        super(request);
        AppLogger.log(TAG, "InterstitialFullAdImpl");
        // 高度固定为0
        height = 0;

        // 宽度固定为0
        width = 0;

        // 音量
        volume = 0;

        // 额外数据
        extras = request.conf;

        // 奖励类型，激励视频广告才有的，全屏视频广告为null
        rewardType = null;

        // 奖励值，激励视频广告才有的，全屏视频广告为0
        rewardValue = 0;

        bidNotify = request.bidNotify;
        orientation = request.orientation;
        listener = request.listener;

        // load() must stay last: the slot reads width, height, volume, orientation and the reward
        // fields, and the callbacks read listener, so all of these must already be set.
        load();
    }

    @Override
    public void destory() {
        // Releases only the mediation manager of a loaded ad and leaves the field set; with no ad
        // loaded, it just logs.
        if (_TTFullScreenVideoAd != null) {
            _TTFullScreenVideoAd.getMediationManager().destroy();
        } else {
            AppLogger.log(TAG, "_TTFullScreenVideoAd null");
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL_FULL;
    }

    @Override
    public boolean isReady() {
        // The checks run left to right, so getMediationManager() is never called on a null ad. The
        // result is false until a load has succeeded.
        return _TTFullScreenVideoAd != null && _TTFullScreenVideoAd.getMediationManager() != null && _TTFullScreenVideoAd.getMediationManager().isReady();
    }

    @Override
    public void load() {
        AppLogger.log(TAG, "InterstitialFullAdImpl_load");
        // Counts a load attempt before the request is sent, so failed loads are counted too.
        WCoreData.get().recordAdLoad(AdType.INTERSTITIAL_FULL);

        // A new TTAdNative is built from the inherited context on every load() call.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // 2 为横屏，1 为竖屏
        int orientationInt = AdOrientation.HORIZONTAL == orientation ? 2 : 1;
        // Any orientation other than HORIZONTAL, null included, maps to 1. The same custom data
        // object goes to all four networks, and bid notification is always set to true here,
        // whatever the bidNotify field holds.
        final AdSlot slot = new AdSlot.Builder()
                // GM - 广告位id
                .setCodeId(groupAdUnitId)

                // GM - 全屏视频图片的期望尺寸
                .setImageAcceptedSize(width, height)

                // GM - 用户的 id
                .setUserID(userId)

                // GM - 广告方向
                .setOrientation(orientationInt)

                // GM - 聚合广告扩展参数
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        // 是否静音
                        .setMuted(muted)
                        // 视频音量
                        .setVolume(volume)
                        // RewardAd, 应用上下文
                        .setExtraObject("context", context)
                        // 穿山甲的配置
                        .setExtraObject("pangle", getCustomData())
                        // 广点通
                        .setExtraObject("gdt", getCustomData())
                        // 快手
                        .setExtraObject("ks", getCustomData())
                        // 百度
                        .setExtraObject("baidu", getCustomData())
                        // 竞价通知
                        .setBidNotify(true)
                        // 场景ID
                        .setScenarioId(target)
                        // RewardAd，奖励的名字
                        .setRewardName(rewardType)
                        // RewardAd，奖励的数字
                        .setRewardAmount(rewardValue)
                        .build())

                .build();

        // The load event is tracked before the request is sent, so it comes before any success,
        // failure or cache event.
        Map<String, Object> eventObject = getBaseEvent();
        eventObject.put("category", "event_ad_load");
        EventTracker.getInstance().track(eventObject);
        ttAdNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.log(TAG, "TTAdNative_FullScreenVideoAdListener_onError");
                if (null != listener) {
                    // getAdError is built twice, once for the listener and once more for the
                    // tracked event.
                    listener.onLoadFailure(getAdError(code, message));
                }

                Map<String, Object> eventObject = getBaseEvent();
                eventObject.put("category", "event_ad_load_failure");
                eventObject.put("ad_info", getAdInfo().toString());
                eventObject.put("ad_error", getAdError(code, message).toString());
                EventTracker.getInstance().track(eventObject);
                // Any exception from trackError is printed and swallowed, so it cannot escape this
                // SDK callback.
                try {
                    trackError(code, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                AppLogger.log(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoAdLoad");
                // 广告物料加载成功

                Map<String, Object> eventObject = getBaseEvent();
                eventObject.put("category", "event_ad_load_success");
                eventObject.put("ad_info", getAdInfo().toString());
                EventTracker.getInstance().track(eventObject);
                // The same map tagged event_ad_load_success is also forwarded to TrackingIO, but
                // only when a platform name is returned.
                String trackingIOAdPlatform = getTrackingIOAdPlatform();
                if (trackingIOAdPlatform != null) {
                    TrackingIOHelper.getInstance().track(trackingIOAdPlatform, childAdUnitId, eventObject);
                }

                // Stored before the interaction listener is attached. From this point, isReady()
                // and show() can see the ad.
                _TTFullScreenVideoAd = ad;
                _TTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.log(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdShow");
                        // GM - 获取广告媒体平台ecpm
                        setGMAdEcpmInfo(_TTFullScreenVideoAd.getMediationManager().getShowEcpm());
                        // The show-time eCPM and load info are set before getAdInfo() is read
                        // below. The show-time eCPM replaces the best eCPM set in the cache
                        // callback.
                        setGMAdLoadInfo(_TTFullScreenVideoAd.getMediationManager().getAdLoadInfo());
                        // Defaults to "0" so the Double.valueOf parse further down never receives
                        // null. For example, a missing eCPM is recorded as 0.0.
                        if (preEcpm == null) {
                            preEcpm = "0";
                        }
                        if (null != listener) {
                            listener.onShow(getAdInfo());
                        }
                        Map<String, Object> eventObject = getBaseEvent();
                        eventObject.put("category", "event_ad_show");
                        eventObject.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventObject);
                        String trackingIOAdPlatform = getTrackingIOAdPlatform();
                        if (trackingIOAdPlatform != null) {
                            TrackingIOHelper.getInstance().track(trackingIOAdPlatform, childAdUnitId, eventObject);
                        }

                        // The latest-show marker is written first. Then an impression record is
                        // built with both ad unit ids, the current date and time, and the eCPM
                        // parsed from preEcpm.
                        WCoreData.get().recordLatestAdShow(AdType.INTERSTITIAL_FULL);
                        UserAdRecord record = new UserAdRecord();
                        record.setAdType(AdType.INTERSTITIAL_FULL);
                        record.setCreateDate(DateUtil.getCurrentDate());
                        record.setCreateTimestamp(System.currentTimeMillis());
                        record.setChildAdUnitId(childAdUnitId);
                        record.setGroupAdUnitId(groupAdUnitId);
                        record.setEcpm(Double.valueOf(preEcpm));
                        WCoreData.get().recordAdImpression(record);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AppLogger.log(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        if (null != listener) {
                            listener.onClick(getAdInfo());
                        }


                        Map<String, Object> eventObject = getBaseEvent();
                        // Unlike the other events here, the click event uses the log tag string as
                        // its category.
                        eventObject.put("category", "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdVideoBarClick");
                        eventObject.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventObject);
                        String trackingIOAdPlatform = getTrackingIOAdPlatform();
                        if (trackingIOAdPlatform != null) {
                            TrackingIOHelper.getInstance().track(trackingIOAdPlatform, childAdUnitId, eventObject);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // The close time is recorded before the listener is notified, so code in
                        // onClose already sees the new time.
                        WCoreData.get().setLatestAdCloseTime(AdType.INTERSTITIAL_FULL);
                        AppLogger.log(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onAdClose");
                        // GM - 广告关闭回调
                        if (null != listener) {
                            listener.onClose(getAdInfo());
                        }
                        Map<String, Object> eventObject = getBaseEvent();
                        eventObject.put("category", "event_ad_close");
                        eventObject.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventObject);
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion is reported to the listener and tracked, but it is not
                        // forwarded to TrackingIO.
                        AppLogger.log(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onVideoComplete");
                        if (null != listener) {
                            listener.onVideoComplete(getAdInfo());
                        }
                        Map<String, Object> eventObject = getBaseEvent();
                        eventObject.put("category", "event_video_complete");
                        eventObject.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventObject);
                    }

                    @Override
                    public void onSkippedVideo() {
                        AppLogger.log(TAG, "TTFullScreenVideoAd_FullScreenVideoAdInteractionListener_onSkippedVideo");

                        if (null != listener) {
                            // Skips are reported separately from completion; this callback only
                            // notifies the listener and tracks event_ad_skip.
                            listener.onSkip(getAdInfo());
                        }
                        Map<String, Object> eventObject = getBaseEvent();
                        eventObject.put("category", "event_ad_skip");
                        eventObject.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(eventObject);
                    }
                });
            }

            @Override
            @Deprecated
            public void onFullScreenVideoCached() {
                // The deprecated overload only sets the cache flag. It sends no listener callback
                // and no event.
                cache = true;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // This overload also sets the eCPM from the best bid, so the onCache listener and
                // the cache event carry that value until onAdShow replaces it.
                cache = true;
                // GM - 视频缓存到本地的回调，本地有视频缓存后调用。
                setGMAdEcpmInfo(ad.getMediationManager().getBestEcpm());
                AppLogger.log(TAG, "TTAdNative_FullScreenVideoAdListener_onFullScreenVideoCached");
                if (null != listener) {
                    listener.onCache(getAdInfo());
                }

                Map<String, Object> eventObject = getBaseEvent();
                eventObject.put("category", "event_ad_cache");
                eventObject.put("ad_info", getAdInfo().toString());
                EventTracker.getInstance().track(eventObject);
            }
        });
    }

    @Override
    public void show(Context context) {
        AppLogger.log(TAG, "InterstitialFullAdImpl_show");
        // With no loaded ad, this returns without any callback. With an ad but a non-Activity
        // context, it reports CONTEXT_NOT_ACTIVITY through onException instead.
        if (_TTFullScreenVideoAd != null) {
            if (context instanceof Activity) {
                _TTFullScreenVideoAd.showFullScreenVideoAd((Activity) context);
            } else {
                if (listener != null) {
                    listener.onException(ErrorCode.CONTEXT_NOT_ACTIVITY.error);
                }
            }
        }
    }
}
