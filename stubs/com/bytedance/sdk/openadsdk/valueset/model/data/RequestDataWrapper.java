// Stand-in for the ad SDK's request data (com.bytedance.sdk.openadsdk.valueset.model.data.RequestDataWrapper): the keyed values of a request call (not served by a registry).
package com.bytedance.sdk.openadsdk.valueset.model.data;

import android.util.SparseArray;

public class RequestDataWrapper {
    public final SparseArray<Object> values;

    public RequestDataWrapper(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }
}
