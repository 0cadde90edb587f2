package unnamed;

import android.os.Debug;

/**
 * The runtime check the ads and the splash rely on (no debugger attached, no hooking framework
 * loadable), and the base of the splash screen's ad listeners.
 */
public abstract class SafeRuntimeChecker implements SplashAdListener {
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XC_MethodHook",
            "com.saurik.substrate.MS$2", "re.frida.ServerThread"
    };

    public static boolean isSafe() {
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return false;
        }
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, SafeRuntimeChecker.class.getClassLoader());
                return false;
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return true;
    }
}
