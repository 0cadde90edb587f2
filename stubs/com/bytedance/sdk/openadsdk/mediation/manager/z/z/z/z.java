// Stand-in for the ad SDK's proxy of one price record (com.bytedance.sdk.openadsdk.mediation.manager.z.z.z.z; the SDK ships it
// under this short name, not served by a registry): each getter asks the bridge function with its own call code
// under -99999987 (this stand-in's codes: 8101 getEcpm, 8102 getSlotId, 8103 getReqBiddingType, 8104 getSdkName, 8105 getRequestId, 8106 getErrorMsg, 8107 getLevelTag) and the expected class under -99999985.
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.function.Function;

public class z implements MediationAdEcpmInfo {
    private final Function<SparseArray<Object>, Object> function;

    public z(Function<SparseArray<Object>, Object> function) {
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
    public String getEcpm() {
        Object value = ask(8101, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getSlotId() {
        Object value = ask(8102, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public int getReqBiddingType() {
        Object value = ask(8103, int.class);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public String getSdkName() {
        Object value = ask(8104, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getRequestId() {
        Object value = ask(8105, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getErrorMsg() {
        Object value = ask(8106, String.class);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getLevelTag() {
        Object value = ask(8107, String.class);
        return value instanceof String ? (String) value : null;
    }
}
