/*
 * Wraps an invoker function and exposes ad configuration values as typed getters. Each getter
 * fills a two-slot SparseArray with its own call code and expected return type, either directly
 * under -99999987 and -99999985 or through ReflectionUtils.putPair with those same keys. It then
 * applies the invoker and casts or wraps the reply. No state is shared between calls except the
 * invoker.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.invoke.InvokerUtils;
import com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model.AdInfoHolder;
import com.bytedance.sdk.openadsdk.mediation.ad.adapter.proxy.model.AdSlotSource;

import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import unnamed.ReflectionUtils;
import unnamed.SparseArrayWrapper;

public class MediationConfigProxy {

    private final Function<SparseArray<Object>, Object> invoker;

    public MediationConfigProxy(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker is replaced with DEFAULT_FUNCTION, so getters never apply a null
        // function.
        this.invoker = Objects.isNull(invoker) ? SparseArrayWrapper.DEFAULT_FUNCTION : invoker;
    }

    public float getVolume() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266004);
        ao.put(-99999985, float.class);
        // The float, boolean and int getters unbox the reply. A null reply throws
        // NullPointerException, and a reply of another boxed type throws ClassCastException.
        return Float.class.cast(invoker.apply(ao));
    }

    public boolean isSoundEnabled() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266003);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }

    public boolean isRewardVerified() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266007);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }

    public boolean isClickable() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266009);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }

    public boolean isPreload() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266002);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }

    public boolean isBidding() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266005);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }

    public String getAdType() {
        SparseArray<Object> ao = new SparseArray<>(2);
        // String.class.cast accepts null, so a missing ad type comes back as null rather than
        // throwing.
        ReflectionUtils.putPair(266008, ao, -99999987, -99999985, String.class);
        return String.class.cast(invoker.apply(ao));
    }

    public AdInfoHolder getMediaInfo() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ReflectionUtils.putPair(266102, ao, -99999987, -99999985, Object.class);
        // The reply is turned into a function by InvokerUtils.asFunction and always wrapped in a
        // new AdInfoHolder, unlike getSubProxy, which returns null for a non-Function reply.
        return new AdInfoHolder(
                InvokerUtils.asFunction(
                        invoker.apply(ao)
                )
        );
    }

    public float getRatio() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266010);
        ao.put(-99999985, float.class);
        return Float.class.cast(invoker.apply(ao));
    }

    public Map<String, Object> getExtraInfo() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ReflectionUtils.putPair(266006, ao, -99999987, -99999985, Map.class);
        // The cast is unchecked: a non-Map reply fails here, while wrong key or value types
        // surface only when the map is used.
        return (Map<String, Object>) invoker.apply(ao);
    }

    public int getSdkType() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266104);
        ao.put(-99999985, int.class);
        return Integer.class.cast(invoker.apply(ao));
    }

    public AdSlotSource getSubProxy() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ReflectionUtils.putPair(266101, ao, -99999987, -99999985, Object.class);
        Object resp = invoker.apply(ao);
        // Only a Function reply is wrapped; anything else, null included, gives null.
        if (resp instanceof Function) {
            return new AdSlotSource((Function<SparseArray<Object>, Object>) resp);
        }
        return null;
    }

    public String getRequestId() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ReflectionUtils.putPair(266103, ao, -99999987, -99999985, String.class);
        // This is a plain cast: null passes through, and any non-String reply throws
        // ClassCastException.
        return (String) invoker.apply(ao);
    }

    public float getPrice() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266011);
        ao.put(-99999985, float.class);
        return Float.class.cast(invoker.apply(ao));
    }

    public boolean isEnabled() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ao.put(-99999987, 266001);
        ao.put(-99999985, boolean.class);
        return Boolean.class.cast(invoker.apply(ao));
    }
}
