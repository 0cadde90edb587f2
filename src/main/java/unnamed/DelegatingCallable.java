/*
 * Adapts a ValueSource2 to Callable. Each call() invokes source.compute() afresh and returns its
 * result unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DelegatingCallable implements Callable {
    public final ValueSource2 source;

    public DelegatingCallable(ValueSource2 request) {
        this.source = request;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        return this.source.compute();
    }
}
