// Stand-in for the ad SDK's token callback sender (com.bytedance.sdk.openadsdk.tokenbridge.core.proxy.callback.TokenCallbackSender): keeps the bridge function a token registration goes to (not served by a registry).
package com.bytedance.sdk.openadsdk.tokenbridge.core.proxy.callback;

import android.util.SparseArray;

import java.util.function.Function;

public class TokenCallbackSender {
    protected final Function<SparseArray<Object>, Object> function;

    public TokenCallbackSender(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
