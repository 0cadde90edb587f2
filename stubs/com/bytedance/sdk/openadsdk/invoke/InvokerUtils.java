// Stand-in for the ad SDK's bridge invoker helper (com.bytedance.sdk.openadsdk.invoke.InvokerUtils): turns a reply into a bridge function (not served by a registry).
package com.bytedance.sdk.openadsdk.invoke;

import android.util.SparseArray;

import java.util.function.Function;

public final class InvokerUtils {
    // A reply that is a bridge function is used as one; anything else gives null.
    public static Function<SparseArray<Object>, Object> asFunction(Object reply) {
        if (reply instanceof Function) {
            return (Function<SparseArray<Object>, Object>) reply;
        }
        return null;
    }
}
