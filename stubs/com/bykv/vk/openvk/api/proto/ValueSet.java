// Stand-in for the ad SDK's value set (com.bykv.vk.openvk.api.proto.ValueSet, not served by a registry): the
// typed read view over the SparseArray that the SDK's bridge calls carry, keyed by int.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    int intValue(int key);

    int intValue(int key, int defaultValue);

    boolean booleanValue(int key);

    float floatValue(int key);

    double doubleValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> type);

    SparseArray<Object> sparseArray();
}
