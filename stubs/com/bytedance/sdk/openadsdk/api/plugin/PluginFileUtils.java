// Stand-in for the ad SDK's plugin file helper (com.bytedance.sdk.openadsdk.api.plugin, not served by a
// registry): the app's own files directory and named directories.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

public class PluginFileUtils {
    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    public static File getDir(Context context, String name, int mode) {
        return context.getDir(name, mode);
    }
}
