/*
 * Shared threading helpers. submitTask and executeTask run work on a single lazily created
 * background worker, and postToMain queues runnables on the main looper. recordSample sometimes
 * saves a string to shared preferences.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils3 {
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Random random = new Random();

    public static <T> Future<T> submitTask(Callable<T> callable) {
        return executor().submit(callable);
    }

    public static void executeTask(Runnable runnable) {
        executor().execute(runnable);
    }

    private static ThreadPoolExecutor executor() {
        // Double-checked locking on the volatile field creates exactly one pool, even when several
        // threads arrive at the same time.
        if (executor == null) {
            synchronized (ThreadUtils3.class) {
                if (executor == null) {
                    // One core and one maximum thread with an unbounded queue, so tasks run one at
                    // a time in the order they were submitted.
                    executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }
        return executor;
    }

    public static void recordSample(Context context, String str) {
        if (context != null) {
            // stores the value for roughly 5% of calls
            if (random.nextInt(100) < 5) {
                try {
                    // Each sample overwrites the last one under the same key, and failures are
                    // only printed.
                    context.getSharedPreferences("cb_test", 0).edit().putString("ks", str).apply();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
