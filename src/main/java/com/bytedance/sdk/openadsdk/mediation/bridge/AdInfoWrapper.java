/*
 * Wraps a caller-supplied function and answers three queries (key list, slot values, count) by
 * sending it SparseArray requests tagged with a call code, then converting each reply to a typed
 * Java value.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.plugin.ResultHolder;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import unnamed.ReflectionUtils;
import unnamed.SparseArrayWrapper;
import unnamed.DataEmitter;

public class AdInfoWrapper {

    private Function<SparseArray<Object>, Object> invoker;

    public AdInfoWrapper(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker is replaced with SparseArrayWrapper.DEFAULT_FUNCTION, so the getters
        // never apply a null function.
        this.invoker = Objects.isNull(invoker) ? SparseArrayWrapper.DEFAULT_FUNCTION : invoker;
    }

    public List<String> getKeys() {
        SparseArray<Object> ao = new SparseArray<>();
        ReflectionUtils.putPair(271046, ao, -99999987, -99999985, List.class);
        return (List<String>) invoker.apply(ao);
    }

    public AdValues getSlotValues() {
        ResultHolder r = DataEmitter.buildAdRequest(
                271045,
                SparseArray.class
        );
        Object applied = invoker.apply(r.getArray());
        // Any reply that is not a SparseArray, null included, yields null instead of an AdValues.
        if (applied instanceof SparseArray) {
            return new AdValues((SparseArray<Object>) applied);
        }
        return null;
    }

    public int getCount() {
        SparseArray<Object> ao = new SparseArray<>();
        ao.put(-99999987, 271044);
        ao.put(-99999985, int.class);
        // A null reply fails when unboxed to int, and a reply that is not an Integer throws
        // ClassCastException.
        return Integer.class.cast(invoker.apply(ao));
    }
}
