// Stand-in for the mediation SDK's Baidu adapter log (com.bytedance.msdk, not served by a registry): logs a line.
package com.bytedance.msdk.adapter.baidu.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String msg) {
        Log.i("TTMediationSDK", msg);
    }
}
