// Stand-in for the ad SDK's media-info proxy (com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model.AdInfoHolder): keeps the bridge function it reads through (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model;

import android.util.SparseArray;

import java.util.function.Function;

public class AdInfoHolder {
    protected final Function<SparseArray<Object>, Object> function;

    public AdInfoHolder(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
