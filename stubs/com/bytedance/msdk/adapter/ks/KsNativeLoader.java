// Stand-in for the mediation SDK's Kuaishou adapter (com.bytedance.msdk, not served by a registry): the feed ad
// loader that reports a load's result to the mediation SDK.
package com.bytedance.msdk.adapter.ks;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

public interface KsNativeLoader {
    Bridge getGMBridge();

    void notifyAdFailed(int code, String message);

    void notifyAdSuccess(List<Object> ads);
}
