// Stand-in for the ad SDK's logging helper (com.bytedance.sdk.component.utils, not served by a registry):
// logs a caught exception.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class LogUtils {
    public static void logException(Throwable t) {
        Log.w("TTAdSdk", t);
    }
}
