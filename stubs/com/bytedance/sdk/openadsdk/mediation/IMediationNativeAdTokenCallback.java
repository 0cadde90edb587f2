// Stand-in for the ad SDK's native-ad token callback (com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.NativeAdTokenData;

public interface IMediationNativeAdTokenCallback {
    void onAdTokenLoaded(String adToken, NativeAdTokenData data);

    void onAdTokenLoadedFail(int code, String message);
}
