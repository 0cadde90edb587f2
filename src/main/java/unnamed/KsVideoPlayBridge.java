/*
 * Routes generic bridge calls from the ad mediation layer to a KsNativeAd and forwards only the
 * video play start and end reports. call converts the incoming ValueSet to a SparseArray and
 * passes it to applyFunction. applyFunction acts only on codes 8165 and 8168 and returns null for
 * every code.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction;
import com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterValueSetBuilder;
import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoPlayBridge extends AdnAdapterBaseFunction implements Bridge {
    /**
     * Must be assigned before the report codes arrive; while it is null, both codes do nothing.
     */
    public KsNativeAd nativeAd;

    @Override // com.bykv.vk.openvk.api.proto.Bridge
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        return (T) applyFunction(i, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), cls);
    }

    @Override // com.bytedance.msdk.adapter.ks.base.proto.AdnAdapterBaseFunction
    public final <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> cls) {
        // 8165 reports playback start, 8168 reports playback end, and every other code is ignored;
        // the SparseArray argument is never read.
        if (i == 8165) {
            KsNativeAd ksNativeAd = this.nativeAd;
            if (ksNativeAd == null) {
                return null;
            }
            ksNativeAd.reportAdVideoPlayStart();
            return null;
        } else if (i != 8168) {
            return null;
        } else {
            KsNativeAd ksNativeAd2 = this.nativeAd;
            if (ksNativeAd2 == null) {
                return null;
            }
            ksNativeAd2.reportAdVideoPlayEnd();
            return null;
        }
    }

    /**
     * Holds no values of its own, so both accessors return null.
     */
    @Override
    public final SparseArray<Object> get() {
        return null;
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
