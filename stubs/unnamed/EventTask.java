// Stand-in: the AppLog SDK's periodic task, named as unnamed/EventVerifyTask names it; the members it
// overrides and the store it reads.
package unnamed;

public abstract class EventTask {
    public final TaskContext context;
    public final EventStore store;

    public EventTask(TaskContext context) {
        this.context = context;
        this.store = context.store;
    }

    public abstract long getInitialDelay();

    public abstract boolean execute();

    public abstract String getName();

    public abstract long[] getDelays();
}
