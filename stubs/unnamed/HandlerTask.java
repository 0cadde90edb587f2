// Stand-in: the ad SDK crash module's (npth) task on a handler, named as unnamed/DelayedTaskQueue names it;
// posted at once, it has no work of its own here.
package unnamed;

import android.os.Handler;

public final class HandlerTask extends DelayedTask {
    public HandlerTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
    }
}
