/*
 * Loads and shows a Kuaishou splash-screen ad as a custom loader inside the GroMore mediation
 * layer. The work starts when the mediation layer calls load, which parses the slot ID, requests
 * the ad from the Kuaishou SDK on a ThreadUtils2 worker, and reports the outcome through
 * callLoadSuccess or callLoadFail. The loaded ad is kept in mSplashAd, and isReadyCondition and
 * showAd both read it. showAd places the ad's view into the container the mediation layer supplies
 * and turns the ad's interaction events into the matching mediation callbacks.
 */
package com.dravator.sdk.ad.impl.ads.ks;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import unnamed.ThreadUtils2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.AppLogger;

public class MySplash extends MediationCustomSplashLoader {
    private static final String TAG = "TTMediationSDK";

    /**
     * Captured in load and read in showAd to get the application context, so showAd relies on load
     * having run first.
     */
    private Context mContext;
    /**
     * Null until a load succeeds; after that it holds the most recent non-null ad delivered by the
     * SDK.
     */
    private KsSplashScreenAd mSplashAd;

    /**
     * A bidding type of 1 means client-side bidding, which changes how load reports success.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public AdIsReadyStatus isReadyCondition() {
        // Runs the readiness check as a task through ThreadUtils2.submit and then waits for its
        // result below, so the caller is blocked for at most a bounded time.
        Future<AdIsReadyStatus> future = ThreadUtils2.submit(new Callable<AdIsReadyStatus>() {
            @Override
            public AdIsReadyStatus call() {
                AdIsReadyStatus ready;
                if (mSplashAd != null && mSplashAd.isAdEnable()) {
                    ready = AdIsReadyStatus.AD_IS_READY;
                } else {
                    ready = AdIsReadyStatus.AD_IS_NOT_READY;
                }
                return ready;
            }
        });

        try {
            // Waits at most 500 ms; a timeout, an interrupt or an exception inside the task all
            // land in the catch block.
            AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A timeout, a failure or a null result all count as not ready.
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * A bidding type of 2 means server-side bidding.
     */
    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // load returns at once; the result reaches the mediation layer later, through the
        // callbacks in this task.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                mContext = context;
                KsLoadManager loadManager = KsAdSDK.getLoadManager();
                if (loadManager == null) {
                    return;
                }

                long mPosid;
                try {
                    // Turns the configured slot ID into a number, so "12345" becomes 12345L; a
                    // null or non-numeric ID throws, and the load fails with code -1.
                    mPosid = Long.parseLong(serviceConfig.getADNNetworkSlotId());
                } catch (Exception e) {
                    callLoadFail(-1, "代码位ID不合法");
                    return;
                }

                KsScene kSScene = new KsScene.Builder(mPosid).build();//第一步，配置代码位ID
                AppLogger.logMessage(TAG, "KsCustomSplashLoader loadSplashScreenAd id:" + mPosid);
                loadManager.loadSplashScreenAd(kSScene, new KsLoadManager.SplashScreenAdListener() {//第二步，请求广告
                    @Override
                    public void onError(int i, String s) {
                        //广告请求失败，错误码为int类型，错误信息为String类型
                        AppLogger.logMessage(TAG, "KsCustomSplashLoader onError:" + i + "  s:" + s);
                        callLoadFail(i, s);
                    }

                    @Override
                    public void onRequestResult(int i) {
                        // Only logged; success or failure is reported from onSplashScreenAdLoad
                        // and onError.
                        AppLogger.logMessage(TAG, "onRequestResult:" + i);
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {//第三步，广告请求成功
                        Log.e(TAG, "onSplashScreenAdLoad:" + ksSplashScreenAd);
                        // A null ad reports failure with code -1.
                        if (ksSplashScreenAd != null) {
                            // Stored before success is reported, so isReadyCondition and showAd
                            // already see the ad once the mediation layer reacts to the success.
                            mSplashAd = ksSplashScreenAd;
                            //4、上报竞价结果
                            if (isClientBidding()) {
                                // Under client bidding the ad's ECPM is passed on as the bid
                                // price, and a negative value is clamped, so -3 is reported as 0.
                                double price = ksSplashScreenAd.getECPM();
                                if (price < 0) {
                                    price = 0;
                                }
                                Log.e(TAG, "ecpm:" + price);
                                callLoadSuccess(price); // 客户端竞价结果上报
                            } else {
                                // Other bidding modes report success without a price.
                                callLoadSuccess();
                            }
                        } else {
                            callLoadFail(-1, "广告为空");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showAd(final ViewGroup dynamicShowContainer) {
        AppLogger.logMessage(TAG, "showAd");
        // View changes are made through runOnMainThread, because Android views may only be changed
        // on the UI thread.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Reads the field once into a local, so the null check and the later use both see
                // the same ad.
                KsSplashScreenAd splashScreenAd = mSplashAd;
                if (splashScreenAd == null || dynamicShowContainer == null) {
                    return;
                }
                //第四步，展示
                Context applicationContext = mContext == null ? mContext : mContext.getApplicationContext();
                // The listener maps SDK events to mediation callbacks: start to show, click to
                // clicked, end to dismiss, and skip to skip.
                View splashView = splashScreenAd
                        .getView(applicationContext, new KsSplashScreenAd.SplashScreenAdInteractionListener() {//展示回调
                            @Override
                            public void onAdClicked() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onAdClicked");
                                callSplashAdClicked();
                            }

                            @Override
                            public void onAdShowEnd() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onAdShowEnd");
                                callSplashAdDismiss();
                            }

                            @Override
                            public void onAdShowError(int i, String s) {
                                // A show error is only logged; no mediation callback is made for
                                // it.
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onAdShowError");
                            }

                            @Override
                            public void onAdShowStart() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onAdShowStart");
                                callSplashAdShow();
                            }

                            @Override
                            public void onDownloadTipsDialogCancel() {
                                // The three download-tip dialog events are only logged.
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onDownloadTipsDialogCancel");
                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onDownloadTipsDialogDismiss");
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onDownloadTipsDialogShow");
                            }

                            @Override
                            public void onSkippedAd() {
                                AppLogger.logMessage(TAG, "KsSplashScreenAd_SplashScreenAdInteractionListener_onSkippedAd");
                                callSplashAdSkip();
                            }
                        });
                if (splashView != null) {
                    // A view can have only one parent, and addView throws IllegalStateException if
                    // it still has one, so the view is detached first.
                    ViewParent parent = splashView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(splashView);
                    }
                    // Sizes the splash view to fill the container in both directions.
                    splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    // Clears the container so the splash view is the only child it holds.
                    dynamicShowContainer.removeAllViews();
                    dynamicShowContainer.addView(splashView);
                }
            }
        });
    }
}
