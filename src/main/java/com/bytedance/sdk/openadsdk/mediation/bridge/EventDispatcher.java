/*
 * Receives SparseArray calls through Function.apply and routes each by its call code to onEvent,
 * onStart or onStop, which subclasses implement. One code instead returns the array of a lazily
 * created value set.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.CompatUtils;

public abstract class EventDispatcher implements Function {

    private PluginValueSet valueSet;

    private PluginValueSet createDefaultValueSet() {
        return SparseArrayWrapper.create().build();
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    public PluginValueSet getValueSet() {
        // The value set is built on the first request, and the same instance is returned
        // afterwards.
        if (valueSet != null) {
            return this.valueSet;
        }
        return this.valueSet = createDefaultValueSet();
    }

    // Key -99999987 carries the call type, key -99999985 the expected return type.
    public Object dispatch(SparseArray<Object> params) {
        // A null request yields null, as does any call code not in the switch.
        if (params == null) {
            return null;
        }
        SparseArrayWrapper.SparseArrayResult access = CompatUtils.wrapSparseArray(params);
        int callType = access.intValue(-99999987, 0);
        access.objectValue(-99999985, Class.class);
        switch (callType) {
            case -99999986:
                return getValueSet().sparseArray();
            case 268013:
                // The event code comes from key 0 (0 when absent) and the message string from key
                // 1.
                onEvent(access.intValue(0, 0),
                        access.objectValue(
                                1,
                                String.class
                        ));
                break;
            case 268014:
                onStart();
                break;
            case 268015:
                onStop();
                break;
        }
        // Handled callbacks also return null, since they produce no value.
        return null;
    }

    public abstract void onStop();

    public abstract void onStart();

    public abstract void onEvent(int i2, String str);
}
