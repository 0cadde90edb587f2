/*
 * Wraps a result source as a Callable, so that call just returns the source's fetch result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final ResultSource source;

    public ResultCallable(ResultSource source) { this.source = source; }

    @Override
    public Object call() {
        return this.source.fetch();
    }
}
