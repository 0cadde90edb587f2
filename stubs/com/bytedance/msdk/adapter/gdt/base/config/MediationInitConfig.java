// Stand-in for the mediation SDK's GDT adapter (com.bytedance.msdk, not served by a registry): the init settings,
// with the mediation SDK's callback function that takes its arguments in a SparseArray.
package com.bytedance.msdk.adapter.gdt.base.config;

import android.util.SparseArray;

import java.util.function.Function;

public interface MediationInitConfig {
    Function<SparseArray<Object>, Object> getInitCallback();
}
