/*
 * Adapts KsAdSDK rewarded video ads to the mediation framework's custom reward video loader. load
 * parses the network slot id, builds a KsScene carrying the user id and any extra reward data, and
 * requests an ad. The first returned ad is stored in mKsRewardVideoAd, where isReadyCondition and
 * showAd later read it. Load results and each playback event from the ad's interaction listener
 * are forwarded through the base class's call methods, with an eCPM price attached under client
 * bidding.
 */
package com.dravator.sdk.ad.impl.ads.ks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import unnamed.ThreadUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.CompatUtils;
import unnamed.AppLogger;

public class MyRewardVideo extends MediationCustomRewardVideoLoader {
  private static final String TAG = "MyRewardVideo";
  /**
   * Set only by a successful load and null until then; showAd dereferences it, so showing must
   * follow a successful load.
   */
  private KsRewardVideoAd mKsRewardVideoAd;

  public boolean isClientBidding() {
    // Client bidding is the case where the bidding type is 1; load then reports the ad's eCPM
    // together with the success.
    return getBiddingType() == 1;
  }


  @Override
  public AdIsReadyStatus isReadyCondition() {
    // The readiness check runs as a task submitted through ThreadUtils2, and the calling thread
    // blocks on its result.
    Future future = ThreadUtils2.submit(new Callable<AdIsReadyStatus>() {
      @Override
      public AdIsReadyStatus call() {
        if (mKsRewardVideoAd != null && mKsRewardVideoAd.isAdEnable()) {
          return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
      }
    });

    try {
      // Waits at most 500 ms. A timeout, interruption or task failure lands in the catch and
      // counts as not ready, and so does a null result.
      AdIsReadyStatus adIsReadyStatus = (AdIsReadyStatus) future.get(500, TimeUnit.MILLISECONDS);
      return adIsReadyStatus != null ? adIsReadyStatus : AdIsReadyStatus.AD_IS_NOT_READY;
    } catch (Exception e) {
      e.printStackTrace();
      return AdIsReadyStatus.AD_IS_NOT_READY;
    }
  }
  /**
   * 加载广告
   * Load ad
   *
   * @param context              Context
   * @param adSlot               AdSlot 穿山甲请求的广告信息
   * @param serviceConfig        MediationCustomServiceConfig
   */
  @Override
  public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
    AppLogger.logMessage(TAG, "load adSlot = " + adSlot);
    AppLogger.logMessage(TAG, "load serviceConfig = " + serviceConfig);
    // The whole request runs in a Runnable handed to ThreadUtils2.runOnMainThread, so results
    // reach the mediation layer only through the callbacks below.
    ThreadUtils2.runOnMainThread(new Runnable() {
      @Override
      public void run() {
        // Without a load manager nothing is requested and no load callback is made.
        if (KsAdSDK.getLoadManager() == null) {
          return;
        }

        long posId = 0;
        try {
          // The slot id must be a decimal long: "1234" gives 1234, while "abc" or null throws, and
          // the load fails with code -1.
          posId = Long.parseLong(serviceConfig.getADNNetworkSlotId());
        }catch (Exception e){
          callLoadFail(-1, "msg");
          return;
        }

        adSlot.getUserData();
        String userID = adSlot.getUserID();
        Map<String, Object> extraObject = adSlot.getMediationAdSlot().getExtraObject();

        // Reward callback data always carries the user id under thirdUserId. extraData is added
        // only when the slot's extra object has a "ks" key, and it holds that value's toString.
        HashMap map = CompatUtils.createMap("thirdUserId", userID);
        if (extraObject != null && extraObject.containsKey("ks")) {
          map.put("extraData", extraObject.get("ks").toString());
        }
        KsScene scene = new KsScene.Builder(posId)
                .screenOrientation(1)
                .rewardCallbackExtraData(map)
                .build();

        // Load outcomes are reported from onError and onRewardVideoAdLoad; onRewardVideoResult
        // only logs.
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
          @Override
          public void onError(int code, String message) {
            AppLogger.logMessage(TAG, "KsLoadManager_RewardVideoAdListener_onError code:" + code + " message:" + message);
            callLoadFail(code, message);
          }

          @Override
          public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
            AppLogger.logMessage(TAG, "KsLoadManager_RewardVideoAdListener_onRewardVideoAdLoad");
            // A null or empty list fails with code -2. Otherwise only the first ad is kept and any
            // others are ignored.
            if (list == null || list.size() <= 0) {
              callLoadFail(-2, "no data");
              return;
            }

            mKsRewardVideoAd = list.get(0);
            if (isClientBidding()) {
              double price = mKsRewardVideoAd.getECPM();
              // Negative eCPM is clamped, so -5 is reported as price 0, while 120 passes through
              // unchanged.
              if (price < 0) {
                price = 0;
              }
              Log.e(TAG,"ecpm:" + price);
              callLoadSuccess(price);
            } else {
              callLoadSuccess();
            }

            // The listener is attached after success has been reported, and it maps each playback
            // event to the matching base-class call.
            mKsRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
              @Override
              public void onAdClicked() {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onAdClicked");
                callRewardVideoAdClick();
              }

              @Override
              public void onExtraRewardVerify(int i) {

              }

              @Override
              public void onPageDismiss() {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onPageDismiss");
                callRewardVideoAdClosed();
              }

              @Override
              public void onRewardStepVerify(int i, int i1) {

              }

              @Override
              public void onRewardVerify() {
                // Both onRewardVerify overloads report the same item: amount 0, empty name, no
                // custom data and a verified reward. The map passed to the second overload is not
                // read.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                  @Override
                  public float getAmount() {
                    return 0;
                  }

                  @Override
                  public Map<String, Object> getCustomData() {
                    return null;
                  }

                  @Override
                  public String getRewardName() {
                    return "";
                  }

                  @Override
                  public boolean rewardVerify() {
                    return true;
                  }
                });
              }

              @Override
              public void onVideoPlayEnd() {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onVideoPlayEnd");
                callRewardVideoComplete();
              }

              @Override
              public void onVideoPlayError(int i, int i1) {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onVideoPlayError");
                callRewardVideoError();
              }

              @Override
              public void onVideoPlayStart() {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onVideoPlayStart");
                // Playback start is what the mediation layer receives as the ad being shown.
                callRewardVideoAdShow();
              }

              @Override
              public void onVideoSkipToEnd(long l) {
                AppLogger.logMessage(TAG, "KsRewardVideoAd_RewardAdInteractionListener_onVideoSkipToEnd");
                callRewardVideoSkippedVideo();
              }

              @Override
              public void onRewardVerify(Map<String, Object> map) {
                callRewardVideoRewardVerify(new MediationRewardItem() {
                  @Override
                  public float getAmount() {
                    return 0;
                  }

                  @Override
                  public Map<String, Object> getCustomData() {
                    return null;
                  }

                  @Override
                  public String getRewardName() {
                    return "";
                  }

                  @Override
                  public boolean rewardVerify() {
                    return true;
                  }
                });
              }
            });
          }

          @Override
          public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            AppLogger.logMessage(TAG, "KsLoadManager_RewardVideoAdListener_onRewardVideoResult");

          }
        });
      }
    });
  }

  /**
   * 展示广告
   * Show ad
   * @param activity Activity
   */
  @Override
  public void showAd(Activity activity) {
    AppLogger.logMessage(TAG, "showAd");

    //展示激励视频广告
    //Show rewarded video ad
    mKsRewardVideoAd.showRewardVideoAd(activity,null);

  }

  /**
   * 广告销毁
   * Ad destroy
   */
  @Override
  public void onDestroy() {
    AppLogger.logMessage(TAG, "onDestroy");

  }

  @Override
  public void onPause() {
    AppLogger.logMessage(TAG, "onPause");
  }

  @Override
  public void onResume() {
    AppLogger.logMessage(TAG, "onResume");
  }

  @Override
  public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    // Bid outcome handling is left to the base class; this override only adds a log line.
    super.receiveBidResult(win, winnerPrice, loseReason, extra);
    AppLogger.logMessage(TAG, "receiveBidResult");

  }
}
