// Stand-in for the ad SDK's ad-slot converter (com.bytedance.sdk.openadsdk.adapter.core.slot.AdSlotConverter): an AdSlot as the keyed values a bridge call carries (not served by a registry).
package com.bytedance.sdk.openadsdk.adapter.core.slot;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;

public final class AdSlotConverter {
    // Keys of this stand-in: 0 code id, 1/2 image size, 3/4 express view size, 5 user id, 6 user data,
    // 7 orientation. A null slot gives null.
    public static SparseArray<Object> convert(AdSlot slot) {
        if (slot == null) {
            return null;
        }
        SparseArray<Object> values = new SparseArray<>();
        values.put(0, slot.getCodeId());
        values.put(1, slot.getImgAcceptedWidth());
        values.put(2, slot.getImgAcceptedHeight());
        values.put(3, slot.getExpressViewAcceptedWidth());
        values.put(4, slot.getExpressViewAcceptedHeight());
        values.put(5, slot.getUserID());
        values.put(6, slot.getUserData());
        values.put(7, slot.getOrientation());
        return values;
    }
}
