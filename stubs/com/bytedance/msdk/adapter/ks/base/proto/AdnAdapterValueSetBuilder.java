// Stand-in for the mediation SDK's Kuaishou adapter (com.bytedance.msdk, not served by a registry): turns a bridge
// call's value set into the SparseArray an adapter function reads.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class AdnAdapterValueSetBuilder {
    private AdnAdapterValueSetBuilder() {
    }

    public static SparseArray<Object> converToSparseArray(ValueSet valueSet) {
        return valueSet == null ? null : valueSet.sparseArray();
    }
}
