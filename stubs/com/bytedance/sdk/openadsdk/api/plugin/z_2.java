// Stand-in for the ad SDK's plugin context (com.bytedance.sdk.openadsdk.api.plugin, not served by a registry;
// the SDK ships it under this short name): a Context that hands everything on to the host's context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class z_2 extends ContextWrapper {
    public z_2(Context base) {
        super(base);
    }
}
