// Stand-in for the Kuaishou ad SDK (com.kwad, not served by a registry): the SDK entry. No network: init keeps the app
// id; ads come from the stand-in load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static volatile SdkConfig config;
    private static volatile Context context;

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        if (ctx == null || sdkConfig == null || sdkConfig.getAppId() == null || sdkConfig.getAppId().isEmpty()) {
            return false;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = sdkConfig;
        return true;
    }

    public static String getSDKVersion() {
        return "stand-in-1.0";
    }

    /** null until init succeeded, as in the SDK. */
    public static KsLoadManager getLoadManager() {
        return config == null ? null : StandInLoadManager.INSTANCE;
    }
}
