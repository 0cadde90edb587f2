package unnamed;

import android.os.Handler;

/**
 * Posts the coin-counter refreshes of AppData to the main thread (through AppExecutors.mainHandler).
 */
public final class MainThreadPoster {
    public static MainThreadPoster instance;
    public static final Handler handler = AppExecutors.mainHandler;
}
