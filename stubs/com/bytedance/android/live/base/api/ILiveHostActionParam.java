// Stand-in for the live SDK's host action hook (com.bytedance.android.live.base.api.ILiveHostActionParam) (not served by a registry).
package com.bytedance.android.live.base.api;

import java.util.Map;

public interface ILiveHostActionParam {
    void logEvent(boolean fromOnlyWifi, String tag, String label, Map<String, String> extra);
}
