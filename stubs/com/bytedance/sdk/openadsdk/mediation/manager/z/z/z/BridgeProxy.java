// Stand-in part of the ad SDK's mediation proxies (com.bytedance.sdk.openadsdk.mediation.manager.z.z.z, not served by
// a registry): a proxy getter asks the bridge function with its call code under -99999987 and the expected class
// under -99999985; g and z build on it.
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import java.util.function.Function;

abstract class BridgeProxy {
    private final Function<SparseArray<Object>, Object> function;

    BridgeProxy(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    private Object ask(int code, Class<?> type) {
        if (function == null) {
            return null;
        }
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, code);
        params.put(-99999985, type);
        return function.apply(params);
    }

    final String askString(int code) {
        Object value = ask(code, String.class);
        return value instanceof String ? (String) value : null;
    }

    final int askInt(int code) {
        Object value = ask(code, int.class);
        return value instanceof Integer ? (Integer) value : 0;
    }
}
