/*
 * Wraps a TTAdSdk mediated rewarded video in the SDK's RewardedVideoAd interface. The constructor
 * copies the request settings and starts a load straight away; the load callback keeps the
 * returned TTRewardVideoAd and attaches an interaction listener, and show hands that ad to an
 * Activity. Each lifecycle callback is passed on to the caller's RewardedVideoListener and
 * reported as an EventTracker event. Some callbacks also update counters in WCoreData or write the
 * local _record_v1 table, keyed by adTrackingId. The stored ad is state shared by isReady, show
 * and destory, so show does nothing useful until onRewardVideoAdLoad has run, and nothing after
 * destory clears it.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dravator.common.data.WCoreData;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import unnamed.ErrorCode;
import unnamed.RecordDbManager;
import unnamed.DateUtil;
import unnamed.EventTracker;
import unnamed.ViewTextCollector;
import unnamed.NativeAdHelper;
import unnamed.RewardedVideoAd;
import unnamed.RewardedVideoListener;
import unnamed.RewardedVideoParams;
import unnamed.TrackingIOHelper;
import unnamed.AppLogger;
import unnamed.WindowViews;

public class RewardedVideoAdImpl extends BaseImpl implements TTAppDownloadListener
        , RewardedVideoAd {

    private static final String TAG = "RewardedVideoAdImpl";
    /**
     * Assigned null and 0 in the constructor; load passes them to the mediation slot as the reward
     * name and reward amount.
     */
    private final String rewardType;
    private final int rewardValue;
    /**
     * Only used in load, to choose the numeric orientation passed to setOrientation.
     */
    private final AdOrientation orientation;
    private final float volume;
    private final boolean bidNotify;
    /**
     * May be null, and every callback checks for that before calling it. The callbacks read this
     * field when they run, so a listener set later with setListener receives every event that
     * arrives after the change.
     */
    private RewardedVideoListener listener;
    /**
     * Set only in onRewardVideoAdLoad and cleared by destory; while it is null, isReady returns
     * false and show only logs.
     */
    private TTRewardVideoAd _TTRewardVideoAd;


    /**
     * The call to load() comes last, after listener, orientation and volume are assigned, because
     * load reads all three. This means every instance starts requesting an ad as soon as it is
     * constructed.
     */
    public RewardedVideoAdImpl(RewardedVideoParams params) {
        super(params);
        AppLogger.logMessage(TAG, "RewardedVideoAdImpl");
        // Zero width and height are what load later passes to setImageAcceptedSize.
        width = 0;
        height = 0;
        extras = params.platformParams;
        rewardType = null;
        rewardValue = 0;
        orientation = params.orientation;
        volume = params.volume;
        listener = params.listener;
        bidNotify = params.bidNotify;
        load();
    }


    /**
     * Asks the mediation manager to destroy the loaded ad, then drops the reference so isReady and
     * show treat the ad as gone. Calling it again, or before any ad has loaded, does nothing
     * because of the null check.
     */
    @Override
    public void destory() {
        if (_TTRewardVideoAd != null) {
            MediationBaseManager mediationManager = _TTRewardVideoAd.getMediationManager();
            mediationManager.destroy();
            _TTRewardVideoAd = null;
        }
    }

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }

    /**
     * Returns true only when an ad has loaded, its mediation manager is non-null and that manager
     * reports ready; any missing piece gives false.
     */
    @Override
    public boolean isReady() {
        if (_TTRewardVideoAd == null) {
            return false;
        }
        MediationBaseManager mMediationManager = _TTRewardVideoAd.getMediationManager();
        if (mMediationManager != null) {
            return mMediationManager.isReady();
        }
        return false;
    }


    /**
     * Builds an AdSlot from the instance settings and requests a rewarded video. The result
     * arrives later through the anonymous RewardVideoAdListener, not as a return value. Each call
     * records the load in WCoreData and tracks event_ad_load before the request goes out.
     */
    @Override
    public void load() {

        AppLogger.logMessage(TAG, "load");
        WCoreData.get().recordAdLoad(AdType.REWARDED_VIDEO);

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // 2 = horizontal, 1 = vertical
        int _orientation = AdOrientation.HORIZONTAL == orientation ? 2 : 1;

        // Joins three values with colons: for example, client_id "c1", userId "u7" and
        // adTrackingId "t9" give "c1:u7:t9". String concatenation turns any null part into the
        // text "null".
        String gm_userid = WCoreData.get().getString("client_id") + ":" + userId + ":" + adTrackingId;

        // The same four network keys each get their own getCustomData() call, so every mediated
        // network receives the custom data. The Android context is passed as an extra object as
        // well. Bid notify is always true in this slot, and the scenario id comes from target.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                .setImageAcceptedSize(width, height)
                .setUserID(gm_userid) //用户id
                .setOrientation(_orientation) //期望视频的播放方向
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(muted)//激励广告提前设置是否静音 true静音 false非静音
                        .setVolume(volume)//激励广告提前设置音量
                        .setExtraObject("pangle", getCustomData())
                        .setExtraObject("gdt", getCustomData())
                        .setExtraObject("ks", getCustomData())
                        .setExtraObject("baidu", getCustomData())
                        .setExtraObject("context", context)
                        .setBidNotify(true)
                        .setScenarioId(target)
                        .setRewardName(rewardType) //奖励名称
                        .setRewardAmount(rewardValue) //奖励个数
                        .build())
                .build();

        Map<String, Object> event = getBaseEvent();
        event.put("category", "event_ad_load");
        EventTracker.getInstance().track(event);

        // Taken just before the request, so the elapsed times reported by the load, failure and
        // cache callbacks cover the whole network round trip.
        final long start = System.currentTimeMillis();

        mTTAdNative.loadRewardVideoAd(
                adSlot,
                new TTAdNative.RewardVideoAdListener() {
                    // Reports a failed load to the listener and tracks event_ad_load_failure with
                    // the elapsed time. It leaves loadSuccess and _TTRewardVideoAd untouched, so
                    // after a failure isReady still returns false.
                    @Override
                    public void onError(int code, String message) {
                        long time = System.currentTimeMillis() - start;

                        AppLogger.logMessage(TAG, "TTAdNative_RewardVideoAdListener_onError code:" + code + " message:" + message);

                        if (listener != null) {
                            listener.onLoadFailure(getAdError(code, message));
                        }

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "event_ad_load_failure");
                        event.put("time", time);
                        event.put("ad_error", getAdError(code, message).toString());
                        EventTracker.getInstance().track(event);

                        // Any exception from trackError is swallowed, so error reporting cannot
                        // throw back into the SDK callback.
                        try {
                            trackError(code, message);
                        } catch (Exception e) {
                        }
                    }

                    // The order matters here. First the ad is stored, then its best eCPM and load
                    // info are copied from the mediation manager, so getAdInfo in the success
                    // event and in onLoadSuccess already reflects them. The interaction listener
                    // is attached before onLoadSuccess is called, so a caller that shows the ad
                    // from inside onLoadSuccess already has its show, click and reward callbacks
                    // wired.
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                        AppLogger.logMessage(TAG, "TTAdNative_RewardVideoAdListener_onRewardVideoAdLoad");

                        loadSuccess = true;

                        long time = System.currentTimeMillis() - start;
                        AppLogger.logMessage(TAG, "onRewardVideoAdLoad time : " + time);

                        _TTRewardVideoAd = ad;

                        setGMAdEcpmInfo(_TTRewardVideoAd.getMediationManager().getBestEcpm());
                        setGMAdLoadInfo(_TTRewardVideoAd.getMediationManager().getAdLoadInfo());

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "event_ad_load_success");
                        event.put("time", time);
                        event.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(event);

                        // Registers this object for download progress; all of its download methods
                        // are empty, so those notifications are received and dropped.
                        _TTRewardVideoAd.setDownloadListener(RewardedVideoAdImpl.this);

                        _TTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            // Belongs to this one listener, so it lives as long as the loaded ad.
                            // It makes the two de-duplication counters in onAdVideoBarClick rise
                            // at most once per ad, while the total and daily counters count every
                            // click.
                            private boolean oneClick = false;

                            // On show this callback starts a background text-collection pass and
                            // switches the eCPM info from load-time to show-time values. It then
                            // notifies the listener and tracks the show events, and records the
                            // impression both in WCoreData and in the database.
                            @Override
                            public void onAdShow() {

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onAdShow");

                                try {
                                    // collect the texts shown in the topmost window, five times, one second apart
                                    new Thread((new Runnable() {
                                        @Override
                                        public void run() {
                                            TreeSet<String> texts = new TreeSet<>();

                                            for (int i = 0; i < 5; i++) {
                                                AppLogger.logMessage(TAG, "getViews");
                                                List<View> views;
                                                try {
                                                    // The window list is read by reflection through
                                                    // WindowViews. If the root or the field is null, or
                                                    // the read throws, that pass uses an empty list and
                                                    // collects nothing.
                                                    if (WindowViews.viewRoot != null && WindowViews.viewsField != null) {
                                                        views = (ArrayList<View>) WindowViews.viewsField.get(WindowViews.viewRoot);
                                                    } else {
                                                        views = new ArrayList<>();
                                                    }
                                                } catch (Throwable t) {
                                                    views = new ArrayList<>();
                                                }
                                                AppLogger.logMessage(TAG, "views:" + views.size());
                                                if (!views.isEmpty()) {
                                                    // The last entry in the list is taken as the topmost
                                                    // window, and only a ViewGroup is searched for text.
                                                    View view = views.get(views.size() - 1);
                                                    if (view != null && view instanceof ViewGroup) {
                                                        ViewGroup viewGroup = (ViewGroup) view;
                                                        ViewTextCollector.collectTexts(viewGroup, texts);
                                                        AppLogger.logMessage(TAG, "texts:" + texts.toString());

                                                        // Called after every pass with the growing set, so
                                                        // WCoreData's filtered keys update while the ad is
                                                        // still playing, not only at the end.
                                                        WCoreData.get().updateFilteredKeys(texts);
                                                    }
                                                }

                                                try {
                                                    // An interrupt is swallowed here and the loop simply
                                                    // goes on with its next pass.
                                                    Thread.sleep(1000);
                                                } catch (InterruptedException e) {
                                                }
                                            }

                                            WCoreData.get().updateFilteredKeys(texts);

                                            AppLogger.logMessage(TAG, "final keywords:" + texts);
                                            // The event below sends WCoreData.filteredKeys, the
                                            // set as updated by updateFilteredKeys, not the raw
                                            // texts collected by this thread.
                                            HashSet<String> keywords = WCoreData.get().filteredKeys;
                                            AppLogger.logMessage(TAG, "final keywords:" + keywords);

                                            // Sent once, after the fifth pass, about five seconds
                                            // after the ad was shown.
                                            Map<String, Object> event = getBaseEvent();
                                            event.put("category", "event_rv_key_words");
                                            event.put("ad_info", getAdInfo().toString());
                                            event.put("keywords", WCoreData.get().filteredKeys);
                                            EventTracker.getInstance().track(event);
                                        }
                                    })).start();
                                } catch (Exception e) {
                                }

                                // The show-time eCPM replaces the best eCPM stored at load, so the
                                // onShow callback and every later event report the values for the
                                // ad that actually showed.
                                setGMAdLoadInfo(_TTRewardVideoAd.getMediationManager().getAdLoadInfo());
                                setGMAdEcpmInfo(_TTRewardVideoAd.getMediationManager().getShowEcpm());

                                // Defaults preEcpm to "0" so that Double.valueOf below gets a
                                // number when no price was set; in that case the record's eCPM is
                                // 0.0.
                                if (preEcpm == null) {
                                    preEcpm = "0";
                                }

                                if (listener != null) {
                                    listener.onShow(getAdInfo());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_show");
                                event.put("ad_info", getAdInfo().toString());
                                // This is filteredKeys as it stands now. The collecting thread has
                                // only just been started, so it can still lack this ad's texts,
                                // which arrive over the next five seconds.
                                event.put("keywords", WCoreData.get().filteredKeys);
                                EventTracker.getInstance().track(event);


                                Map<String, Object> event2 = getBaseEvent();
                                event2.put("category", "w_rewarded_video_show");

                                // This event bypasses EventTracker.track and goes straight to each
                                // registered EventTracker listener.
                                for (EventTracker.Listener tracker : EventTracker.listeners) {
                                    tracker.track(event2);
                                }


                                WCoreData.get().recordLatestAdShow(AdType.REWARDED_VIDEO);

                                // Captures this impression's ids, ad type, date, timestamp and
                                // eCPM; the database thread below reads the ad type and tracking
                                // id from it.
                                UserAdRecord userAdRecord = new UserAdRecord();
                                userAdRecord.setAdTrackingId(adTrackingId);
                                userAdRecord.setAdType(AdType.REWARDED_VIDEO);
                                userAdRecord.setCreateDate(DateUtil.getCurrentDate());
                                userAdRecord.setCreateTimestamp(System.currentTimeMillis());
                                userAdRecord.setChildAdUnitId(childAdUnitId);
                                userAdRecord.setGroupAdUnitId(groupAdUnitId);
                                // Double.valueOf parses the string, so preEcpm must hold a decimal
                                // number here.
                                userAdRecord.setEcpm(Double.valueOf(preEcpm));

                                WCoreData.get().recordAdImpression(userAdRecord);

                                // Writes off the callback thread. It synchronizes on the shared
                                // helper, the same lock the close and reward updates take, so no
                                // two of these writes run at once. The row starts with close and
                                // verify set to 0; onAdClose and onRewardArrived later put
                                // timestamps into those columns of rows with this adTrackingId.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecordDbManager.RecordDbHelper handle = RecordDbManager.getInstance().dbHelper;

                                        synchronized (handle) {
                                            try {
                                                ContentValues cv = new ContentValues();
                                                cv.put("adType", userAdRecord.getAdType().getValue());
                                                cv.put("adTrackingId", userAdRecord.getAdTrackingId());
                                                cv.put("show", System.currentTimeMillis());
                                                cv.put("createDate", DateUtil.getCurrentDate());
                                                cv.put("close", 0);
                                                cv.put("verify", 0);
                                                cv.put("channelId", WCoreData.get().getString("channel_id"));
                                                // An exception from building or inserting the row is
                                                // only printed, so a failed write never reaches the
                                                // ad callback.
                                                handle.database.insert("_record_v1", null, cv);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();
                            }

                            // Counts clicks in four WCoreData integers, then notifies the listener
                            // and tracks the click. The total and daily keys append
                            // AdType.REWARDED_VIDEO itself, while the de-duplication keys append
                            // its getValue(), so the two key families can differ in form. For
                            // example, a third click today moves the daily counter from 2 to 3,
                            // but the de-duplication counters only rise on the first click of this
                            // ad.
                            @Override
                            public void onAdVideoBarClick() {

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onAdVideoBarClick");

                                //累计总数
                                String totalKey = "w_total_ad_click_count:" + AdType.REWARDED_VIDEO;
                                WCoreData.get().setInt(totalKey, WCoreData.get().getInt(totalKey, 0) + 1);
                                //累计当日
                                String dayKey = DateUtil.dateFormat.format(new Date()) + "_ad_click_count:" + AdType.REWARDED_VIDEO;
                                WCoreData.get().setInt(dayKey, WCoreData.get().getInt(dayKey, 0) + 1);

                                if (!oneClick) {
                                    //广告去重
                                    String duplicatesKey = "ad_click_for_remove_duplicates:" + AdType.REWARDED_VIDEO.getValue();
                                    WCoreData.get().setInt(duplicatesKey, WCoreData.get().getInt(duplicatesKey, 0) + 1);
                                    //广告 ，每天去重
                                    String duplicatesDayKey = "ad_click_for_remove_duplicates:" + AdType.REWARDED_VIDEO.getValue() + ":"
                                            + DateUtil.getCurrentDate();
                                    WCoreData.get().setInt(duplicatesDayKey, WCoreData.get().getInt(duplicatesDayKey, 0) + 1);
                                    oneClick = true;
                                }

                                if (listener != null) {
                                    listener.onClick(getAdInfo());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_click");
                                event.put("ad_info", getAdInfo().toString());
                                EventTracker.getInstance().track(event);

                                // The click event map is also sent to TrackingIOHelper, but only
                                // when getTrackingIOAdPlatform gives a platform name.
                                String platform = getTrackingIOAdPlatform();
                                if (platform != null) {
                                    TrackingIOHelper.getInstance().track(platform, childAdUnitId, event);
                                }
                            }

                            // The close time is stored in WCoreData before the listener is told.
                            // The database thread then sets the close column of every row whose
                            // adTrackingId matches.
                            @Override
                            public void onAdClose() {

                                WCoreData.get().setLatestAdCloseTime(AdType.REWARDED_VIDEO);

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onAdClose");

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_close");
                                event.put("ad_info", getAdInfo().toString());
                                EventTracker.getInstance().track(event);

                                if (listener != null) {
                                    listener.onClose(getAdInfo());
                                }

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecordDbManager.RecordDbHelper handle = RecordDbManager.getInstance().dbHelper;

                                        synchronized (handle) {
                                            try {
                                                ContentValues cv = new ContentValues();
                                                cv.put("close", System.currentTimeMillis());
                                                // Prefixing "" turns adTrackingId into the string
                                                // that the selection argument needs.
                                                handle.database.update("_record_v1", cv, "adTrackingId=?", new String[]{"" + adTrackingId});
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();

                            }

                            // Reads the reward details from the bundle and passes them on as a
                            // RewardItem, with the raw values also attached as custom data.
                            // Missing keys give null strings and zero numbers, the Bundle getters'
                            // defaults. The float amount is cut down by intValue, so 10.0 becomes
                            // 10 and 2.7 becomes 2.
                            @Override
                            public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {

                                // onRewardVerify increments the same counter, so a reward reported
                                // through both callbacks is counted twice.
                                WCoreData.get().setInt("rewarded_video_reward_verify_count", WCoreData.get().getStoredInt("rewarded_video_reward_verify_count") + 1);

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onRewardArrived");
                                String rewardName_key = rewardBundle.getString("reward_extra_key_reward_name");
                                float rewardPropose_key = rewardBundle.getFloat("reward_extra_key_reward_propose");
                                float rewardAmount_int = rewardBundle.getFloat("reward_extra_key_reward_amount");
                                int errorCode_int = rewardBundle.getInt("reward_extra_key_error_code");
                                String errorMsg_key = rewardBundle.getString("reward_extra_key_error_msg");
                                // Error code 10111 alone is also recorded as a named ad error in
                                // WCoreData.
                                if (errorCode_int == 10111) {
                                    WCoreData.get().recordAdError("AD_ERROR_10111");
                                }
                                HashMap<String, Object> rit = new HashMap<>();
                                rit.put("reward_extra_key_error_code", errorCode_int);
                                rit.put("reward_extra_key_error_msg", errorMsg_key);
                                rit.put("reward_extra_key_reward_name", rewardName_key);
                                rit.put("reward_extra_key_reward_amount", rewardAmount_int);
                                rit.put("reward_extra_key_reward_propose", rewardPropose_key);

                                if (listener != null) {
                                    listener.onRewardVerify(getAdInfo(), RewardItem.builder()
                                            .setVerify(rewardVerify)
                                            .setRewardType(rewardName_key)
                                            .setRewardValue(((Float) rewardAmount_int).intValue())
                                            .setCode(errorCode_int)
                                            .setMessage(errorMsg_key)
                                            .setCustomData(rit)
                                            .build());
                                }


                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_verify");
                                event.put("ad_info", getAdInfo().toString());

                                event.put("reward_verify", rewardVerify);
                                event.put("error_code", errorCode_int);
                                event.put("error_msg", errorMsg_key);
                                EventTracker.getInstance().track(event);


                                // Stores the verification time in the verify column of the rows
                                // for this adTrackingId, under the same database lock as the
                                // insert and the close update.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecordDbManager.RecordDbHelper handle = RecordDbManager.getInstance().dbHelper;

                                        synchronized (handle) {
                                            try {
                                                ContentValues cv = new ContentValues();
                                                cv.put("verify", System.currentTimeMillis());
                                                handle.database.update("_record_v1", cv, "adTrackingId=?", new String[]{"" + adTrackingId});
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();

                            }

                            // Reports to the same listener method and the same event_ad_verify
                            // category as onRewardArrived, but without custom data and without a
                            // database update. If the SDK fires both callbacks, the caller
                            // receives two onRewardVerify calls.
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onRewardVerify");

                                WCoreData.get().setInt("rewarded_video_reward_verify_count", WCoreData.get().getStoredInt("rewarded_video_reward_verify_count") + 1);

                                if (listener != null) {
                                    listener.onRewardVerify(getAdInfo(), RewardItem.builder()
                                            .setVerify(rewardVerify)
                                            .setRewardType(rewardName)
                                            .setRewardValue(rewardAmount)
                                            .setCode(errorCode)
                                            .setMessage(errorMsg)
                                            .build());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_verify");
                                event.put("ad_info", getAdInfo().toString());
                                event.put("reward_verify", rewardVerify);
                                event.put("error_code", errorCode);
                                event.put("error_msg", errorMsg);
                                EventTracker.getInstance().track(event);
                            }

                            // Passes the skip to the listener and tracks event_ad_skip; nothing is
                            // counted or stored.
                            @Override
                            public void onSkippedVideo() {

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onSkippedVideo");

                                if (listener != null) {
                                    listener.onSkip(getAdInfo());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_ad_skip");
                                event.put("ad_info", getAdInfo().toString());
                                EventTracker.getInstance().track(event);
                            }

                            // Passes completion to the listener and tracks event_video_complete;
                            // nothing is stored.
                            @Override
                            public void onVideoComplete() {

                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onVideoComplete");

                                if (listener != null) {
                                    listener.onVideoComplete(getAdInfo());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "event_video_complete");
                                event.put("ad_info", getAdInfo().toString());
                                EventTracker.getInstance().track(event);
                            }

                            // Unlike the other events, this one uses the callback's own name as
                            // its category.
                            @Override
                            public void onVideoError() {
                                AppLogger.logMessage(TAG, "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");

                                if (listener != null) {
                                    listener.onVideoError(getAdInfo());
                                }

                                Map<String, Object> event = getBaseEvent();
                                event.put("category", "TTRewardVideoAd_RewardAdInteractionListener_onVideoError");
                                event.put("ad_info", getAdInfo().toString());
                                EventTracker.getInstance().track(event);
                            }
                        });

                        if (listener != null) {
                            AppLogger.logMessage(TAG, "exec onLoadSuccess");
                            listener.onLoadSuccess(getAdInfo());
                        }
                    }

                    // The overload without an ad only sets loadSuccess and notifies onCache. The
                    // overload with an ad also sets cache and tracks event_ad_cache with the
                    // elapsed time.
                    @Override
                    public void onRewardVideoCached() {

                        AppLogger.logMessage(TAG, "TTAdNative_RewardVideoAdListener_onRewardVideoCached");

                        loadSuccess = true;

                        if (listener != null) {
                            listener.onCache(getAdInfo());
                        }
                    }

                    // Does not touch _TTRewardVideoAd, which was set in onRewardVideoAdLoad.
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd mttRewardVideoAd) {

                        cache = true;

                        AppLogger.logMessage(TAG, "TTAdNative_RewardVideoAdListener_onRewardVideoCached");

                        loadSuccess = true;

                        long time = System.currentTimeMillis() - start;

                        Map<String, Object> event = getBaseEvent();
                        event.put("category", "event_ad_cache");
                        event.put("time", time);
                        EventTracker.getInstance().track(event);

                        if (listener != null) {
                            listener.onCache(getAdInfo());
                        }
                    }
                }
        );
    }

    /**
     * Replaces the callback target; passing null stops all listener calls but leaves event
     * tracking running.
     */
    @Override
    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a loaded ad and an Activity. A non-Activity context gets CONTEXT_NOT_ACTIVITY through
     * onError and returns before any event is tracked. A missing ad is only logged, and the
     * listener is not told.
     */
    @Override
    public void show(Context context) {
        AppLogger.logMessage(TAG, "show");

        if (_TTRewardVideoAd != null) {

            if (context instanceof Activity) {
                // Logs the name of the calling thread, then sets NativeAdHelper.sdkReady just
                // before handing the ad to the Activity.
                AppLogger.logMessage(TAG, "showRewardVideoAd Thread:" + Thread.currentThread().getName());
                NativeAdHelper.sdkReady = true;
                _TTRewardVideoAd.showRewardVideoAd((Activity) context);
            } else {
                if (listener != null) {
                    listener.onError(ErrorCode.CONTEXT_NOT_ACTIVITY.code);
                }
                return;
            }

            // Tracked only after showRewardVideoAd returns, and the same map is also sent to
            // TrackingIOHelper when a platform name is found.
            Map<String, Object> event = getBaseEvent();
            event.put("category", "RewardedVideoAdImpl_show");
            EventTracker.getInstance().track(event);

            String platform = getTrackingIOAdPlatform();
            if (platform != null) {
                TrackingIOHelper.getInstance().track(platform, childAdUnitId, event);
            }
        } else {
            AppLogger.logMessage(TAG, "_TTRewardVideoAd null");
        }
    }

    /**
     * This method and the download methods below are empty. They are registered as the ad's
     * download listener in onRewardVideoAdLoad, so idle, download and install notifications are
     * ignored.
     */
    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadPaused(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {

    }

    @Override
    public void onDownloadFinished(long l, String s, String s1) {

    }

    @Override
    public void onInstalled(String s, String s1) {

    }
}
