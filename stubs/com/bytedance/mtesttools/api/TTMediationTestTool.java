// Stand-in for the mediation test tool (com.bytedance.mtesttools, not served by a registry). It lists the
// SDK's state in a dialog instead of the vendor's test screens.
package com.bytedance.mtesttools.api;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTMediationTestTool {
    public static void launchTestTools(Activity activity, Object callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Mediation test tool")
                .setMessage("SDK " + TTAdSdk.getAdManager().getSDKVersion() + ", ready: " + TTAdSdk.isSdkReady())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
