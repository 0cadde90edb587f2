// Stand-in for the task type that unnamed/DelegatingRunnable runs (origin not known); only its member.
package unnamed;

public final class TaskHost {

    public interface Task {
        void execute();
    }
}
