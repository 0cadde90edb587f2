// Stand-in for the ad SDK's reply-to-function helper (com.bytedance.sdk.openadsdk.ls.z.z.pf; the SDK ships it under this short name) (not served by a registry).
package com.bytedance.sdk.openadsdk.ls.z.z;

import android.util.SparseArray;

import java.util.function.Function;

public final class pf {
    // A reply that is a bridge function is used as one; anything else gives null.
    public static Function<SparseArray<Object>, Object> z(Object reply) {
        if (reply instanceof Function) {
            return (Function<SparseArray<Object>, Object>) reply;
        }
        return null;
    }
}
