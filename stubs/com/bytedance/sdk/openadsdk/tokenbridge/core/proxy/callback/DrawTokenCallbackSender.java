// Stand-in for the ad SDK's draw-ad token callback sender (com.bytedance.sdk.openadsdk.tokenbridge.core.proxy.callback.DrawTokenCallbackSender): keeps the bridge function a token registration goes to (not served by a registry).
package com.bytedance.sdk.openadsdk.tokenbridge.core.proxy.callback;

import android.util.SparseArray;

import java.util.function.Function;

public class DrawTokenCallbackSender {
    protected final Function<SparseArray<Object>, Object> function;

    public DrawTokenCallbackSender(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
