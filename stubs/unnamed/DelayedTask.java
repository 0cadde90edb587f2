// Stand-in: the ad SDK crash module's (npth) delayed task, named as unnamed/DelayedTaskQueue names it: a
// Runnable with the handler it is posted to and its delay.
package unnamed;

import android.os.Handler;

public abstract class DelayedTask implements Runnable {
    public Handler handler;
    public long delay;
}
