// Stand-in for Lottie's drawable that queues work until its composition is set (those members are private
// in the served Lottie), named as unnamed/DeferredValueTask names it; only the members it uses.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class DeferredHost {
    public ValueRange target;
    public final List<DeferredTask> pending = new ArrayList<>();

    public abstract void applyValue(int value);

    public interface DeferredTask {
        void run();
    }
}
