// Stand-in for the ad SDK's callback adapter (com.bytedance.sdk.openadsdk.adapter.core.callback.CallbackAdapter): turns a callback object into a bridge function (not served by a registry).
package com.bytedance.sdk.openadsdk.adapter.core.callback;

import android.util.SparseArray;

import java.util.function.Function;

public final class CallbackAdapter {
    // A reply that is a bridge function is used as one; anything else gives null.
    public static Function<SparseArray<Object>, Object> adapt(Object reply) {
        if (reply instanceof Function) {
            return (Function<SparseArray<Object>, Object>) reply;
        }
        return null;
    }
}
