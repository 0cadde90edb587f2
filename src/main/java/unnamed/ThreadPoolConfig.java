/*
 * Computes pool sizes once, when the class loads, and creates two shared priority queues for
 * tasks.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

public final class ThreadPoolConfig {
    public static final int corePoolSize;
    public static final int maxPoolSize;
    public static final PriorityBlockingQueue<Runnable> pendingTasks;
    public static final PriorityBlockingQueue<Runnable> retryTasks;

    static {
        // Half the cores plus one, raised to at least 4: 2 cores give 2, raised to 4, while 16
        // cores give 9.
        int i = (Runtime.getRuntime().availableProcessors() / 2) + 1;
        if (i < 4) {
            i = 4;
        }
        corePoolSize = i;
        // i is already at least 4 here, so maxPoolSize always equals corePoolSize.
        maxPoolSize = i < 4 ? 4 : i;
        // These queues have no comparator, so queued Runnables must implement Comparable or
        // insertion throws ClassCastException.
        pendingTasks = new PriorityBlockingQueue();
        retryTasks = new PriorityBlockingQueue();
    }
}
