// Stand-in: the ad SDK crash module's (npth) global state, named as unnamed/AnrReporter and DelayedTaskQueue
// name it: the application context (none is set here; these copies are not joined to the app) and the hook
// run before an upload.
package unnamed;

import android.content.Context;

public final class AppContextHolder {
    public static volatile Context context;
    public static final Hook hook = new Hook();

    public static final class Hook {
        /** The module has nothing to get ready before an upload here. */
        public void prepare() {
        }
    }
}
