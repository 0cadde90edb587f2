/*
 * Executor that runs each task directly on the calling thread when mode is nonzero, and otherwise
 * hands it to ArchTaskExecutor.〇Ooo.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class DirectOrArchExecutor implements Executor {
    public final int mode;

    public DirectOrArchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable r) {
        if (mode != 0)
            r.run();
        else
            ArchTaskExecutor.〇Ooo(r);
    }
}
