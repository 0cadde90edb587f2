// Stand-in for the ad SDK's event sender base (com.bytedance.sdk.openadsdk.eventbridge.core.proxy.sender.BaseEventSender): keeps the bridge function events go to (not served by a registry).
package com.bytedance.sdk.openadsdk.eventbridge.core.proxy.sender;

import android.util.SparseArray;

import java.util.function.Function;

public class BaseEventSender {
    protected final Function<SparseArray<Object>, Object> function;

    public BaseEventSender(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
