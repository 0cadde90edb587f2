// Stand-in: the mediation SDK's Kuaishou adapter initializer, named as unnamed/AdInitTask, AdInitTask2 and CallbackRunner name it; only the members its copies call.
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public interface AdInitializer {
    void init(Context context, MediationAdSlotValueSet slotValueSet);

    interface Callback {
        void onFinished();
    }
}
