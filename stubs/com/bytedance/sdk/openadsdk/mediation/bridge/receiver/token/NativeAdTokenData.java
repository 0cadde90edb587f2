// Stand-in for the ad SDK's native-ad token data (com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.NativeAdTokenData): keeps the bridge function of a loaded token (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeAdTokenData {
    protected final Function<SparseArray<Object>, Object> function;

    public NativeAdTokenData(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
