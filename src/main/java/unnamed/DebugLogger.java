package unnamed;

import android.util.Log;

/**
 * The debug log that the string helpers of CommonUtils and CompatUtils write to.
 */
public final class DebugLogger {
    public static void log(String message) {
        Log.d("DebugLogger", message);
    }
}
