// Stand-in for the ad SDK's logging helper (com.bytedance.sdk.component.utils, not served by a registry;
// the SDK ships it under this short name): logs a caught exception.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class wp {
    public static void z(Throwable t) {
        Log.w("TTAdSdk", t);
    }
}
