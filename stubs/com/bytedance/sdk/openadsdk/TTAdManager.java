// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    String getSDKVersion();

    TTAdNative createAdNative(Context context);
}
