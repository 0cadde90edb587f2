// Stand-in: the mediation SDK's Kuaishou adapter feed ad, named as unnamed/KsFeedAdLoadListener and ValueCallable name it; only the members its copies call. It keeps the native values it is told and hands them out.
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.kwad.sdk.api.KsFeedAd;

import java.lang.ref.WeakReference;

public class KsFeedAdHolder {
    public final KsNativeLoader loader;
    public final Bridge gmBridge;
    public WeakReference<Context> contextRef;
    public KsFeedAd ad;
    public boolean clientBidding;
    private SparseArray<Object> nativeValue;

    public KsFeedAdHolder(KsNativeLoader loader, Bridge gmBridge) {
        this.loader = loader;
        this.gmBridge = gmBridge;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public void notifyNativeValue(SparseArray<Object> value) {
        nativeValue = value;
    }

    public Object getValue() {
        return nativeValue;
    }
}
