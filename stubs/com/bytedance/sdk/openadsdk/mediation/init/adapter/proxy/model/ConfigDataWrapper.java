// Stand-in for the ad SDK's init config data (com.bytedance.sdk.openadsdk.mediation.init.adapter.proxy.model.ConfigDataWrapper): the keyed values of a config call (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.init.adapter.proxy.model;

import android.util.SparseArray;

public class ConfigDataWrapper {
    public final SparseArray<Object> values;

    public ConfigDataWrapper(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }
}
