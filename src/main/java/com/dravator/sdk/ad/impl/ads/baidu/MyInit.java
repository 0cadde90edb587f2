/*
 * Starts the Baidu ad SDK when the mediation layer asks this custom network to initialize. The
 * config is built from the app's name, the app id supplied by the mediation config and a WeChat
 * app id read from WCoreData. The mediation layer learns of success only when Baidu's init
 * listener calls callInitSuccess.
 */
package com.dravator.sdk.ad.impl.ads.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.dravator.common.data.WCoreData;

import java.util.Map;

import unnamed.AppInfo;
import unnamed.AppLogger;

public class MyInit extends MediationCustomInitLoader {
    private static final String TAG = "BAIDU:INIT";

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        final String appName = AppInfo.getInstance().getAppName();
        final String BAIDU_APPID = mediationCustomInitConfig.getAppId();
        // Read from the shared WCoreData store under the key wechat_appid and passed to
        // setWXAppid.
        String wechat_appid = WCoreData.get().getString("wechat_appid");
        // Debug mode follows whether the logger is available. A successful start is reported back
        // to the mediation layer.
        new BDAdConfig.Builder()
                .setAppName(appName)
                .setAppsid(BAIDU_APPID)
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .setDebug(AppLogger.isLoggerAvailable())
                .setWXAppid(wechat_appid)
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        AppLogger.logMessage(TAG, "SDK初始化成功");
                        // Success reaches the mediation layer only through this listener callback,
                        // not through initializeADN returning.
                        callInitSuccess();
                    }

                    @Override
                    public void fail() {
                        AppLogger.logMessage(TAG, "SDK初始化失败");
                    }
                })
                .build(context).init();
    }

    @Override
    public String getNetworkSdkVersion() {
        return "";
    }
}
