/*
 * Consumer that discards every value, for subscriptions whose items need no handling.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpConsumer implements Consumer<Object> {
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object object) {
    }
}
