/*
 * An RxJava Consumer that ignores every item it receives.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

public final class EmptyConsumer implements Consumer<Object> {

    @Override
    public final void accept(Object t) {
    }
}
