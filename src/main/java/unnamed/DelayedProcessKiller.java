/*
 * Background task that sleeps delayMillis, then destroys the assigned process; both fields must be
 * set before run starts.
 */
package unnamed;

import com.bytedance.sdk.component.utils.wp;
import com.bytedance.sdk.component.uy.a.dl;

public final class DelayedProcessKiller extends dl {

    public long delayMillis;
    public Process process;

    public DelayedProcessKiller(String name) {
        super(name);
    }

    @Override
    public void run() {
        // 延迟后 销毁 进程
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            // An interrupt is only logged, and the process is still destroyed, just sooner.
            wp.z(e);
        }
        if (process != null) {
            process.destroy();
        }
    }
}
