// Stand-in: the ad SDK's task scope, named as unnamed/NetworkStateTask names it: one per thread, finished
// when the task on that thread ends.
package unnamed;

public final class TaskScope {
    private static final ThreadLocal<TaskScope> current = ThreadLocal.withInitial(TaskScope::new);

    public boolean finished;

    public static TaskScope get() {
        return current.get();
    }
}
