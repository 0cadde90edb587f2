// Stand-in for the ad SDK's value collector (com.bytedance.sdk.openadsdk.valueset.ResultHolder): collects keyed values into a SparseArray (not served by a registry).
package com.bytedance.sdk.openadsdk.valueset;

import android.util.SparseArray;

public class ResultHolder {
    private final SparseArray<Object> values = new SparseArray<>();

    public static ResultHolder create() {
        return new ResultHolder();
    }

    public ResultHolder put(int key, double value) {
        values.put(key, value);
        return this;
    }

    public SparseArray<Object> toSparseArray() {
        return values.clone();
    }
}
