// Stand-in for the mediation SDK's Kuaishou adapter (com.bytedance.msdk, not served by a registry): the base of
// an adapter function that the mediation SDK calls by code with its arguments in a SparseArray.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

public abstract class AdnAdapterBaseFunction {
    public abstract <T> T applyFunction(int code, SparseArray<Object> arguments, Class<T> type);

    public abstract SparseArray<Object> get();
}
