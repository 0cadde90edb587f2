// Stand-in for the ad SDK's proxy of one price record (com.bytedance.sdk.openadsdk.mediation.manager.z.z.z.z; the SDK ships it
// under this short name, not served by a registry); each getter asks the bridge (BridgeProxy) with its own call code
// (this stand-in's codes: 8101 getEcpm, 8102 getSlotId, 8103 getReqBiddingType, 8104 getSdkName, 8105 getRequestId, 8106 getErrorMsg, 8107 getLevelTag).
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.function.Function;

public class z extends BridgeProxy implements MediationAdEcpmInfo {
    public z(Function<SparseArray<Object>, Object> function) {
        super(function);
    }

    @Override
    public String getEcpm() {
        return askString(8101);
    }

    @Override
    public String getSlotId() {
        return askString(8102);
    }

    @Override
    public int getReqBiddingType() {
        return askInt(8103);
    }

    @Override
    public String getSdkName() {
        return askString(8104);
    }

    @Override
    public String getRequestId() {
        return askString(8105);
    }

    @Override
    public String getErrorMsg() {
        return askString(8106);
    }

    @Override
    public String getLevelTag() {
        return askString(8107);
    }
}
