/*
 * Receives bridge calls as SparseArray messages and routes them by the integer event code stored
 * under key -99999987. Event 270031 takes a String ad id from key 0 and a Function from key 1,
 * wraps the function in a DrawTokenCallbackSender, and hands both to the subclass through
 * handleEvent. Event -99999986 returns the plugin value set as a sparse array. Every other code,
 * and a null message, yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.host;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.tokenbridge.core.proxy.callback.DrawTokenCallbackSender;

import java.util.function.Function;

import unnamed.CompatUtils;
import unnamed.SparseArrayWrapper;

public abstract class AbstractDrawHostHandler implements Function {

   /**
    * Stays null until the first getValueSet call, which creates it once and caches it.
    */
   private PluginValueSet valueSet;

   private PluginValueSet createValueSet(){
         return SparseArrayWrapper.getInstance().get();
   }

    @Override
    public Object apply(Object args) {
        // The cast is unchecked, so an argument that is not a SparseArray fails here with
        // ClassCastException.
        return dispatch((SparseArray<Object>) args);
    }

    public Object dispatch(SparseArray<Object> params) {
        SparseArrayWrapper.SparseArrayResult builder = null;
        int flag = 0;
        if (params == null) {
            return null;
        }
        builder = CompatUtils.wrapSparseArray(params);
        // A message without an event code reads as 0, which matches no case and returns null.
        flag = builder.intValue(-99999987, 0);
        builder.objectValue(-99999985, Class.class);
        switch (flag) {
            case 270031:
                // {0: (String)baseAdId, 1: (Function)registrationFunc, -99999987: 270031}
                handleEvent(builder.objectValue(0, String.class),
                        new DrawTokenCallbackSender(
                                builder.
                                        objectValue(1, Function.class)));
                break;
            case -99999986:
                // Returns the plugin value set as a sparse array
                PluginValueSet valueSet = getValueSet();
                return valueSet.sparseArray();
            default:
                break;
        }
        return null;
    }

    public abstract void handleEvent(String baseAdId, DrawTokenCallbackSender registerFunc);

    public PluginValueSet getValueSet() {
        // Later calls reuse the cached set, so every -99999986 query sees the same instance.
        if (valueSet != null) {
            return valueSet;
        }
        valueSet = createValueSet();
        return valueSet;
    }
}
