package unnamed;

import com.dravator.app.BuildConfig;

/**
 * Whether this is a debug build, for messages that show raw error codes.
 */
public final class DebugConfig {
    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
