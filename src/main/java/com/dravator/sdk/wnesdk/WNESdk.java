package com.dravator.sdk.wnesdk;

import android.os.Debug;

/**
 * The maker's runtime check, run before anything else starts: the app refuses to run with a
 * debugger attached or a hooking framework loadable in its process.
 */
public class WNESdk {

    public static WNESdk instance;

    /** Entry classes of the hooking frameworks that inject themselves into app processes. */
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS",
    };

    public boolean verify() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return false;
        }
        ClassLoader loader = WNESdk.class.getClassLoader();
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, loader);
                return false;
            } catch (ClassNotFoundException ignored) {
                // not present: fine
            }
        }
        return true;
    }
}
