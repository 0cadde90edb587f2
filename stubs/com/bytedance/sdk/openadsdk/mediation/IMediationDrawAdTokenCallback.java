// Stand-in for the ad SDK's draw-ad token callback (com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback) (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.DrawAdTokenData;

public interface IMediationDrawAdTokenCallback {
    void onAdTokenLoaded(String adToken, DrawAdTokenData data);

    void onAdTokenLoadedFail(int code, String message);
}
