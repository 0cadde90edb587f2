// Stand-in: the AppLog SDK's engine as its tasks see it, named as unnamed/EventVerifyTask names it: the event
// store they work on.
package unnamed;

public class TaskContext {
    public EventStore store;
}
