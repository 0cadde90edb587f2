// Stand-in: the ad SDK crash module's (npth) start-up task of the main process, named as
// unnamed/DatabaseInitTask names it; it has no work of its own here.
package unnamed;

import android.content.Context;

public final class MainProcessTask implements Runnable {
    public Context context;

    @Override
    public void run() {
    }
}
