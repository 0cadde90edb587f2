/*
 * Defers holder.getValue() until call(), so each call reads the holder's value at that moment, for
 * example on an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable
{
    public final KsFeedAdHolder holder;
    
    public ValueCallable(final KsFeedAdHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final Object call() {
        return this.holder.getValue();
    }
}
