/*
 * Runnable adapter whose run just calls execute on the wrapped TaskHost task.
 */
package unnamed;

public final class DelegatingRunnable implements Runnable {
    public final TaskHost.Task task;

    public DelegatingRunnable(TaskHost.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
