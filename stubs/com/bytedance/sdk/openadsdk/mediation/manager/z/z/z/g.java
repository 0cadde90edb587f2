// Stand-in for the ad SDK's proxy of one load result (com.bytedance.sdk.openadsdk.mediation.manager.z.z.z.g; the SDK ships it
// under this short name, not served by a registry); each getter asks the bridge (BridgeProxy) with its own call code
// (this stand-in's codes: 8001 getAdnName, 8002 getMediationRit, 8003 getErrCode, 8004 getErrMsg).
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Function;

public class g extends BridgeProxy implements MediationAdLoadInfo {
    public g(Function<SparseArray<Object>, Object> function) {
        super(function);
    }

    @Override
    public String getAdnName() {
        return askString(8001);
    }

    @Override
    public String getMediationRit() {
        return askString(8002);
    }

    @Override
    public int getErrCode() {
        return askInt(8003);
    }

    @Override
    public String getErrMsg() {
        return askString(8004);
    }
}
