// Stand-in: the ad SDK's guard over a task scope, named as unnamed/NetworkStateTask names it.
package unnamed;

public final class TaskGuard {
    public final TaskScope scope;

    private TaskGuard(TaskScope scope) {
        this.scope = scope;
    }

    public static TaskGuard of(TaskScope scope) {
        return new TaskGuard(scope);
    }

    public void finish() {
        scope.finished = true;
    }
}
