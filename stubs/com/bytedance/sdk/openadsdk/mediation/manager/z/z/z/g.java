// Stand-in for the ad SDK's proxy of one load result (com.bytedance.sdk.openadsdk.mediation.manager.z.z.z.g; the SDK ships it
// under this short name, not served by a registry): each getter asks the bridge function with its own call code
// under -99999987 (this stand-in's codes: 8001 getAdnName, 8002 getMediationRit, 8003 getErrCode, 8004 getErrMsg) and the expected class under -99999985.
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Function;

public class g implements MediationAdLoadInfo {
    private final Function<SparseArray<Object>, Object> function;

    public g(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    private Object ask(int code, Class<?> type) {
        if (function == null) {
            return null;
        }
        SparseArray<Object> params = new SparseArray<>(2);
        params.put(-99999987, code);
        params.put(-99999985, type);
        return function.apply(params);
    }

    @Override
    public String getAdnName() {
        Object value = ask(8001, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getMediationRit() {
        Object value = ask(8002, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public int getErrCode() {
        Object value = ask(8003, int.class);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public String getErrMsg() {
        Object value = ask(8004, String.class);
        return value instanceof String ? (String) value : null;
    }
}
