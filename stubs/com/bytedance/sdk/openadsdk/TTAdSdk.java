// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the SDK entry.
// No network: init keeps the config, start makes the SDK ready, and the ads it loads come from the
// stand-in source in StandInAds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static Context context;
    private static TTAdConfig config;
    private static volatile boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static synchronized void init(Context ctx, TTAdConfig adConfig) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (context == null || config == null) {
            ready = false;
            callback.fail(4000, "TTAdSdk.init has not been called");
            return;
        }
        if (config.getAppId() == null || config.getAppId().isEmpty()) {
            ready = false;
            callback.fail(4001, "appId is empty");
            return;
        }
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static synchronized void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null && adConfig.getData() != null) {
            config.setData(adConfig.getData());
        }
    }

    public static TTAdManager getAdManager() {
        return StandInAds.MANAGER;
    }
}
