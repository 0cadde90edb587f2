// Stand-in for the ad SDK's sub-slot proxy (com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model.AdSlotSource): keeps the bridge function it reads through (not served by a registry).
package com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model;

import android.util.SparseArray;

import java.util.function.Function;

public class AdSlotSource {
    protected final Function<SparseArray<Object>, Object> function;

    public AdSlotSource(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
