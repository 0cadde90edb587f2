/*
 * Connects the KsAdSDK library to the mediation framework as a custom network. It reports the SDK
 * version and a fixed bidding token, and initializes KsAdSDK with the app id from the mediation
 * config on a background thread.
 */
package com.dravator.sdk.ad.impl.ads.ks;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import java.util.Map;

import unnamed.AppLogger;

public class MyInit extends MediationCustomInitLoader {
  private static final String TAG = "MyInit";


  @Override
  public String getBiddingToken(Context context, Map<String, Object> map) {
    AppLogger.logMessage(TAG, "getBiddingToken extra = " + map);
    // Returns the same fixed string whatever the context or extra map holds.
    return "bidding token";
  }

  @Override
  public String getNetworkSdkVersion() {
    return KsAdSDK.getSDKVersion();
  }

  @Override
  public String getSdkInfo(Context context, Map<String, Object> map) {
    AppLogger.logMessage(TAG, "getSdkInfo extra = " + map);
    return KsAdSDK.getSDKVersion();
  }

  @Override
  public void initializeADN(final Context context, final MediationCustomInitConfig customInitConfig, Map<String, Object> map) {
    // Skipped once isInit() reports true. Otherwise KsAdSDK.init runs on a new thread, and
    // callInitSuccess is signalled there after init returns.
    if (!isInit()) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          // 快手广告SDK
          KsAdSDK.init(context, new SdkConfig.Builder()
                  .appId(customInitConfig.getAppId())
                  .build());
          callInitSuccess();
        }
      }).start();
    }
  }

}
