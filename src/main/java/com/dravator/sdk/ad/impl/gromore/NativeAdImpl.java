/*
 * Loads one mediated feed ad through the TTAdSdk ad manager and, when asked, renders it as an
 * express (template) view while reporting each step to a listener, an event tracker and the
 * WCoreData records. The constructor copies the request settings and starts load() at once. The
 * load callback keeps the first returned TTFeedAd, which isReady(), render() and destory() then
 * use. render() attaches dislike, video and express-render listeners before starting the render.
 * Its success callback stores the view that getView() returns, and its show callback writes an
 * impression record.
 */
package com.dravator.sdk.ad.impl.gromore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.dravator.common.data.WCoreData;
import com.dravator.common.types.UserAdRecord;
import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdType;
import com.dravator.sdk.ad.framework.adinfo.RenderType;

import java.util.List;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.TrackingIOHelper;
import unnamed.EventTracker;
import unnamed.NativeAdListener;
import unnamed.NativeAdRequest;
import unnamed.AppLogger;
import unnamed.RenderError;
import unnamed.DateUtil;
import unnamed.RenderSuccessInfo;
import unnamed.NativeAd;

/**
 * Native ad backed by one TTFeedAd. Fields not declared here, such as width, height, muted,
 * context, orientation, groupAdUnitId, childAdUnitId, userId, target and preEcpm, are inherited
 * and read during load and in the callbacks.
 */
@SuppressLint("ALL")
public class NativeAdImpl extends BaseImpl implements NativeAd {
    private static final String TAG = "NativeAdImpl";

    private NativeAdListener listener;
    /**
     * Default that the constructor always overwrites with request.volume.
     */
    private float volume = 0.5f;
    /**
     * Default that the constructor always overwrites with request.bidNotify.
     */
    private boolean bidNotify = true;
    private RenderType renderType;
    /**
     * Stays null until an express render succeeds, so getView() returns null before that.
     */
    private View renderView;
    /**
     * Changed only by setRender(), never by render(), so isRender() reports whether a caller
     * marked the ad rendered, not whether the SDK rendered it.
     */
    private boolean render = false;
    /**
     * Holds the first ad from the most recent successful load; null until a load delivers a
     * non-empty list.
     */
    private TTFeedAd _TTFeedAd;

    public NativeAdImpl(NativeAdRequest request) {
        super(request);
        AppLogger.log(TAG, "NativeAdImpl()");

        // All request settings are copied before load() because load() reads width, height, muted,
        // volume and bidNotify when it builds the ad slot.
        volume = request.volume;
        listener = request.listener;
        muted = request.muted;
        renderType = request.renderType;
        bidNotify = request.bidNotify;
        width = request.width;
        height = request.height;

        // Loading starts inside the constructor, so callbacks can reach the listener given in the
        // request. A listener set later through setListener only receives callbacks that fire
        // after it is set, because each callback reads the field when it runs.
        load();
    }

    @Override
    public boolean isRender() {
        return render;
    }

    @Override
    public void setRender() {
        render = true;
    }

    @Override
    public void setListener(NativeAdListener listener) {
        // Replaces the listener that every later load, dislike and render callback reads.
        this.listener = listener;
    }

    public void cancelDownload() {

    }

    public void pauseAppDownload() {

    }

    public void resumeAppDownload() {

    }

    public View getView() {
        return renderView;
    }

    @Override
    public AdType getAdType() {
        return AdType.NATIVE;
    }

    @Override
    public boolean isReady() {
        // False until a load has stored an ad, then defers to the mediation manager's own
        // readiness.
        return null != _TTFeedAd && _TTFeedAd.getMediationManager().isReady();
    }

    @Override
    public void destory() {
        // Safe to call before any ad has loaded; the field itself is left as it is.
        if (null != _TTFeedAd) {
            _TTFeedAd.destroy();
        }
    }

    @Override
    public void load() {
        AppLogger.log(TAG, "NativeAdImpl_load" + this + " width:" + width + " height:" + height);
        // The load is recorded before the SDK request is made, so a failed load is still counted.
        WCoreData.get().recordAdLoad(AdType.NATIVE);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        // A zero width means none was requested. The fallback is the screen width minus
        // DensityUtil.dpToPx(context, 50). For example, if that call returns 150 on a
        // 1080-pixel-wide screen, width becomes 930. Height is passed through unchanged.
        if (width == 0) {
            width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context, 50.0F);
        }

        // The SDK orientation value is 1 unless the inherited orientation is HORIZONTAL, in which
        // case it is 2.
        int orientationTemp = 1;
        if (AdOrientation.HORIZONTAL == orientation) {
            orientationTemp = 2;
        }

        // The same width and height go to both the express and image accepted sizes. The mediation
        // slot carries network-specific extra objects plus the context, and uses target as the
        // scenario id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(groupAdUnitId)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(width, height)
                .supportRenderControl()
                .setUserID(userId)//用户id
                .setOrientation(orientationTemp)//设置广告的横竖屏
                .setIsAutoPlay(true)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setUseSurfaceView(true)
                        .setMuted(muted)
                        .setBidNotify(bidNotify)
                        .setVolume(volume)
                        .setExtraObject("key_gdt_video_option", new com.qq.e.ads.cfg.VideoOption.Builder()
                                .setAutoPlayMuted(true)
                                .setAutoPlayPolicy(1)
                                .build())
                        .setExtraObject("key_baidu_request_parameters", new RequestParameters.Builder()
                                .downloadAppConfirmPolicy(2)
                                .build())
                        .setExtraObject("context", context)
                        .setBidNotify(true)
                        .setScenarioId(target)
                        .build())
                .build();

        Map<String, Object> refParams = getBaseEvent();
        refParams.put("category", "TTAdNative_loadFeedAd");
        EventTracker.getInstance().track(refParams);
        // Start time for the load-duration log in onFeedAdLoad.
        final long start = System.currentTimeMillis();
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.log(TAG, "TTAdNative_FeedAdListener_onError");
                if (null != listener) {
                    // The listener is told first, then the failure is sent to the event tracker
                    // with the ad info and error.
                    listener.onError(getAdError(code, message));
                }
                Map<String, Object> refParams = getBaseEvent();
                refParams.put("category", "TTAdNative_FeedAdListener_onError");
                refParams.put("ad_info", getAdInfo().toString());
                refParams.put("ad_error", getAdError(code, message).toString());
                EventTracker.getInstance().track(refParams);
                // Any exception from trackError is swallowed, so a tracking failure cannot escape
                // this SDK callback.
                try {
                    trackError(code, message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AppLogger.log(TAG, "TTAdNative_FeedAdListener_onFeedAdLoad");
                AppLogger.log(TAG, "onRewardVideoAdLoad time : " + (System.currentTimeMillis() - start));
                // A null or empty list changes nothing: no ad is stored, the listener is not
                // called and no event is sent. Only the first ad is kept, and it replaces any
                // earlier one.
                if (ads != null && ads.size() > 0) {
                    _TTFeedAd = ads.get(0);
                    if (null != listener) {
                        listener.onAdLoad(getAdInfo());
                    }
                    Map<String, Object> refParams = getBaseEvent();
                    refParams.put("category", "TTAdNative_FeedAdListener_onFeedAdLoad");
                    refParams.put("ad_info", getAdInfo().toString());
                    EventTracker.getInstance().track(refParams);
                }
            }
        });
    }

    @Override
    public void render() {
        AppLogger.log(TAG, "render");
        // Without a loaded ad, render only logs, and no listener callback fires.
        if (_TTFeedAd != null) {
            MediationNativeManager gMNativeManager = _TTFeedAd.getMediationManager();
            // Only express (template) ads are rendered here
            if (gMNativeManager != null && gMNativeManager.isExpress()) {
                // A dislike callback needs an Activity, so when the context is not one, no dislike
                // events are reported but the render still goes ahead.
                if (context instanceof Activity) {
                    _TTFeedAd.setDislikeCallback(((Activity) context), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onCancel() {
                            if (null != listener) {
                                listener.onDislikeCancel();
                            }
                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            if (null != listener) {
                                listener.onDislikeSelected(position, value);
                            }
                            Map<String, Object> refParams = getBaseEvent();
                            refParams.put("category", "TTAdDislike_DislikeInteractionCallback_onSelected");
                            refParams.put("ad_info", getAdInfo().toString());
                            refParams.put("value", value);
                            EventTracker.getInstance().track(refParams);
                            //广告被关闭的时间记录
                            WCoreData.get().setLatestAdCloseTime(AdType.NATIVE);
                        }

                        @Override
                        public void onShow() {
                            if (null != listener) {
                                listener.onDislikeShow();
                            }
                        }
                    });
                }
                // The reward countdown and all video callbacks below are attached with empty
                // bodies, so video events are not forwarded to the listener.
                _TTFeedAd.setVideoRewardListener(new TTFeedAd.VideoRewardListener() {
                    @Override
                    public void onFeedRewardCountDown(int countdown) {
                        //视频播放奖励倒计时
                    }
                });
                _TTFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                    @Override
                    public void onVideoLoad(TTFeedAd ad) {

                    }

                    @Override
                    public void onVideoError(int errorCode, int extraCode) {

                    }

                    @Override
                    public void onVideoAdStartPlay(TTFeedAd ad) {

                    }

                    @Override
                    public void onVideoAdPaused(TTFeedAd ad) {

                    }

                    @Override
                    public void onVideoAdContinuePlay(TTFeedAd ad) {

                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoAdComplete(TTFeedAd ad) {

                    }
                });
                // All listeners are set before _TTFeedAd.render() is called, so callbacks fired by
                // that render already have handlers.
                _TTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        AppLogger.log(TAG, "TTFeedAd_MediationExpressRenderListener_onRenderSuccess " + System.currentTimeMillis());
                        // The eCPM is refreshed from the ad's show eCPM at render success, and
                        // again in onAdShow.
                        setGMAdEcpmInfo(_TTFeedAd.getMediationManager().getShowEcpm());
                        // The stored view comes from getAdView(), not from the view parameter of
                        // this callback, and it becomes the value getView() returns.
                        View _renderView = _TTFeedAd.getAdView();
                        renderView = _renderView;
                        if (null != listener) {
                            RenderSuccessInfo successInfo = new RenderSuccessInfo();
                            successInfo.view = _renderView;
                            listener.onRenderSuccess(successInfo);
                            AppLogger.log(TAG, "listener.onRenderSuccess " + System.currentTimeMillis());
                        }
                        WCoreData.get();
                        Map<String, Object> refParams = getBaseEvent();
                        refParams.put("category", "TTFeedAd_MediationExpressRenderListener_onRenderSuccess");
                        refParams.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(refParams);
                    }

                    @Override
                    public void onAdClick() {
                        AppLogger.log(TAG, "TTFeedAd_MediationExpressRenderListener_onAdClick");
                        if (null != listener) {
                            listener.onAdClick(getAdInfo());
                        }
                        Map<String, Object> refParams = getBaseEvent();
                        // Clicks use the category event_ad_click rather than the callback-named
                        // categories used elsewhere.
                        refParams.put("category", "event_ad_click");
                        refParams.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(refParams);

                        // The same event map is also forwarded to TrackingIOHelper, but only when
                        // a platform name is available.
                        String adPlatform = getTrackingIOAdPlatform();
                        if (null != adPlatform) {
                            TrackingIOHelper.getInstance().track(adPlatform, childAdUnitId, refParams);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        AppLogger.log(TAG, "TTFeedAd_MediationExpressRenderListener_onRenderFail");
                        // Only the message reaches the listener; the numeric code i appears only
                        // in the tracked ad_error.
                        if (null != listener) {
                            RenderError renderError = new RenderError();
                            renderError.message = s;
                            listener.onRenderFail(renderError);
                        }
                        Map<String, Object> refParams = getBaseEvent();
                        refParams.put("category", "TTFeedAd_MediationExpressRenderListener_onRenderFail");
                        refParams.put("ad_info", getAdInfo().toString());
                        refParams.put("ad_error", getAdError(i, s).toString());
                        EventTracker.getInstance().track(refParams);
                    }

                    @Override
                    public void onAdShow() {
                        AppLogger.log(TAG, "TTFeedAd_MediationExpressRenderListener_onAdShow " + System.currentTimeMillis());
                        setGMAdEcpmInfo(_TTFeedAd.getMediationManager().getShowEcpm());
                        // The show time is recorded before the listener is notified, so the record
                        // exists by the time the listener runs.
                        WCoreData.get().recordLatestAdShow(AdType.NATIVE);
                        if (null != listener) {
                            listener.onAdShow(getAdInfo());
                        }
                        Map<String, Object> refParams = getBaseEvent();
                        refParams.put("category", "TTFeedAd_MediationExpressRenderListener_onAdShow");
                        refParams.put("ad_info", getAdInfo().toString());
                        EventTracker.getInstance().track(refParams);

                        String adPlatform = getTrackingIOAdPlatform();
                        if (null != adPlatform) {
                            TrackingIOHelper.getInstance().track(adPlatform, childAdUnitId, refParams);
                        }

                        // Each show writes one impression record with the current date and
                        // timestamp, both ad unit ids, and preEcpm as the eCPM.
                        UserAdRecord userAdRecord = new UserAdRecord();
                        userAdRecord.setAdType(AdType.NATIVE);
                        userAdRecord.setCreateDate(DateUtil.getCurrentDate());
                        userAdRecord.setCreateTimestamp(System.currentTimeMillis());
                        userAdRecord.setChildAdUnitId(childAdUnitId);
                        userAdRecord.setGroupAdUnitId(groupAdUnitId);
                        userAdRecord.setEcpm(Double.valueOf(preEcpm));
                        WCoreData.get().recordAdImpression(userAdRecord);
                    }
                });
                // Rendering starts only for express ads; when the mediation manager is null or the
                // ad is not express, render() returns without any callback.
                _TTFeedAd.render();
            }
        } else {
            AppLogger.log(TAG, "TTFeedAd null");
        }
    }
}
