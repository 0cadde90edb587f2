// Stand-in for the mediation SDK's Kuaishou adapter (com.bytedance.msdk, not served by a registry): the slot
// settings of an ad request.
package com.bytedance.msdk.adapter.ks.base.config;

public interface MediationAdSlotValueSet {
    boolean isMuted();
}
