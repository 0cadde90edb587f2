// Stand-in for the ad SDK's plugin request holder (com.bytedance.sdk.openadsdk.plugin.ResultHolder): a built bridge call (not served by a registry).
package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

public interface ResultHolder {
    SparseArray<Object> getArray();
}
