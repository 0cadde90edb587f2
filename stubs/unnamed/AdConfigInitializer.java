// Stand-in: the mediation SDK's Kuaishou adapter config initializer, named as unnamed/AdConfigInitTask names it; only the members its copies call.
package unnamed;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public interface AdConfigInitializer {
    void init(MediationAdSlotValueSet slotValueSet);
}
