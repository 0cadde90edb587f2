/*
 * Collects tasks that each carry their own handler and delay, then posts them all in one pass;
 * create seeds the list with a single HandlerTask for the given handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public final class DelayedTaskQueue {
    public ArrayList tasks;

    public static DelayedTaskQueue create(Handler handler) {
        DelayedTaskQueue taskQueue = new DelayedTaskQueue();
        taskQueue.tasks = new ArrayList<>(3);
        taskQueue.tasks.add(new HandlerTask(handler));
        return taskQueue;
    }

    public final void postAll() {
        ArrayList tasks = this.tasks;
        int size = tasks.size();

        Context context = AppContextHolder.context;

        // Each element is cast to DelayedTask, so every entry added to tasks has to be one.
        for (DelayedTask task : (ArrayList<DelayedTask>) tasks) {
            try {
                long delay = task.delay;
                Handler handler = task.handler;
                // A delay of zero or less posts the task at once; a positive delay is taken in
                // milliseconds.
                if (delay > 0) {
                    handler.postDelayed(task, delay);
                } else {
                    handler.post(task);
                }
            } catch (Throwable e) {
                // a task that cannot be posted is skipped
            }
        }
    }
}
