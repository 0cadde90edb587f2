/*
 * Sends two kinds of notification through an invoker function, each as a SparseArray tagged with a
 * call code and Void as the expected type. Replies are ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import java.util.Objects;
import java.util.function.Function;

import unnamed.ReflectionUtils;
import unnamed.SparseArrayWrapper;

public class NotifyProxy {

    private final Function<SparseArray<Object>, Object> invoker;

    public NotifyProxy(Function<SparseArray<Object>, Object> invoker) {
        this.invoker = Objects.isNull(invoker) ? SparseArrayWrapper.DEFAULT_FUNCTION : invoker;
    }

    public void sendEvent() {
        SparseArray<Object> ao = new SparseArray<>(2);
        ReflectionUtils.putPair(270032, ao, -99999987, -99999985, Void.class);
        invoker.apply(ao);
    }

    public void sendEventData(EventDispatcher dispatcher) {
        SparseArray<Object> ao = new SparseArray<>(3);
        // The dispatcher is the only argument, placed under key 0 next to the call code and
        // expected type.
        ao.put(0, dispatcher);
        ReflectionUtils.putPair(270033, ao, -99999987, -99999985, Void.class);
        invoker.apply(ao);
    }
}
