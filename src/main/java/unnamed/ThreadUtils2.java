/*
 * Provides a lazily created single-thread background executor, a main-thread poster, and a sampled
 * write of a string to shared preferences. Tasks given to submit and execute run one at a time, in
 * submission order, on the same pool.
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

public final class ThreadUtils2 {

    public volatile static ThreadPoolExecutor executor;
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor().submit(callable);
    }

    public static void execute(Runnable r) {
        executor().execute(r);
    }

    private static ThreadPoolExecutor executor() {
        int corePoolSize = 1;
        int maximumPoolSize = 1;
        // Double-checked creation on the volatile field makes concurrent first callers share one
        // pool; core and maximum size of 1 mean the 30-second keep-alive never retires that
        // thread.
        if (executor == null) {
            synchronized (ThreadUtils2.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        return executor;
    }

    public static void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }

    public static final Random random = new Random();

    public static void recordGdtTest(Context appContext, String str) {
        if (appContext == null) {
            return;
        }
        // nextInt(100) returns 0 to 99, so only values 0 through 4 pass and about 5 in 100 calls
        // write.
        if (random.nextInt(100) < 5) {
            try {
                appContext.getSharedPreferences("cb_test", 0).edit().putString("gdt", str).apply();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
