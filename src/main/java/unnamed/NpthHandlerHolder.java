/*
 * Lazily starts one background HandlerThread named "default_npth_thread" and a Handler on its
 * looper, both shared by all callers. getHandler() goes through getHandlerThread(), so the two are
 * always created together under the class lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class NpthHandlerHolder {
    public static volatile Handler handler;
    public static volatile HandlerThread handlerThread;

    public static Handler getHandler() {
        if (handler == null) {
            getHandlerThread();
        }
        return handler;
    }

    public static HandlerThread getHandlerThread() {
        if (handlerThread == null) {
            synchronized (NpthHandlerHolder.class) {
                if (handlerThread == null) {
                    HandlerThread newThread = new HandlerThread("default_npth_thread");
                    // The thread must be started before getLooper() is called; on a thread that
                    // was never started, it returns null.
                    newThread.start();
                    handler = new Handler(newThread.getLooper());
                    // Set last, so a thread that sees the thread outside the lock also sees the
                    // handler.
                    handlerThread = newThread;
                }
            }
        }
        return handlerThread;
    }
}
