// Stand-in for the ad SDK's draw-ad token data (com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.DrawAdTokenData): keeps the bridge function of a loaded token (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token;

import android.util.SparseArray;

import java.util.function.Function;

public class DrawAdTokenData {
    protected final Function<SparseArray<Object>, Object> function;

    public DrawAdTokenData(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
