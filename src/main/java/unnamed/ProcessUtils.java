/*
 * Two unrelated static helpers: a bounded wait on a process, and clearing the output color space
 * in bitmap decode options.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.util.concurrent.TimeUnit;

public final class ProcessUtils {

    public static void waitForProcess(Process proc, TimeUnit unit) throws InterruptedException {
        // Waits at most 3000 of the given unit; the boolean timeout result is dropped.
        proc.waitFor(3000L, unit);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
