// Stand-in for the ad SDK's bridge request builder (com.bytedance.sdk.openadsdk.ls, not served by a registry;
// the SDK ships it under this short name): builds the SparseArray of a bridge call, the call code under
// -99999987 and the expected return class under -99999985.
package com.bytedance.sdk.openadsdk.ls;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.plugin.ResultHolder;

public class a_2 implements ResultHolder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static a_2 z() {
        return new a_2();
    }

    public a_2 z(int code) {
        values.put(-99999987, code);
        return this;
    }

    public a_2 z(Class<?> returnType) {
        values.put(-99999985, returnType);
        return this;
    }

    public Object g() {
        return values;
    }

    @Override
    public SparseArray<Object> getArray() {
        return values;
    }
}
