/*
 * Shared static executors: a thread pool and a main-looper Handler, plus a singleton that
 * getInstance re-creates if instance is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {

    public static volatile AppExecutors instance = new AppExecutors();
    /**
     * With the unbounded queue, tasks beyond the 128 running ones wait in the queue, so the pool
     * does not grow toward 1024.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(128, 1024, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
