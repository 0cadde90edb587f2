package unnamed;

import android.os.SystemClock;

/**
 * The app's click clock: a click that comes within 500 ms of the one before is a repeat.
 */
public final class ClickMonitor {
    private static final ClickMonitor INSTANCE = new ClickMonitor();
    private long lastClick = Long.MIN_VALUE / 2;

    public static ClickMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isRepeat() {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = now - lastClick < 500;
        if (!repeat) {
            lastClick = now;
        }
        return repeat;
    }
}
