/*
 * Forwards host log events to the function given at construction. It packs the wifi flag, tag,
 * label and map into a SparseArray and passes that array to the function. When the function is
 * null, logEvent drops every event.
 */
package com.bytedance.sdk.openadsdk.live.host;

import android.util.SparseArray;

import com.bytedance.android.live.base.api.ILiveHostActionParam;

import java.util.Map;
import java.util.function.Function;

import unnamed.SparseArrayWrapper;

public class HostEventParam implements ILiveHostActionParam {

    private Function<SparseArray<Object>, Object> callback;

    public HostEventParam(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback;
    }


    @Override
    public void logEvent(boolean fromOnlyWifi, String tag, String label, Map<String, String> json) {
        if(callback != null){
            // key 0: flag, keys 1-3: tag, label and extra map
            SparseArrayWrapper nativeUtil = SparseArrayWrapper.create();
            nativeUtil.putBoolean(0, fromOnlyWifi);
            SparseArray<Object> ref = nativeUtil.entries;
            ref.put(1, tag);
            ref.put(2, label);
            ref.put(3, json);
            nativeUtil.putInt(-99999987, 1);
            SparseArray<Object> array = nativeUtil.build().sparseArray();
            // The function's return value is ignored, because logEvent returns nothing to the
            // host.
            callback.apply(array);
        }
    }
}
