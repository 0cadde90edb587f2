/*
 * Discards every emitted item, for streams subscribed only for their side effects.
 */
package com.renlevan.mfpfdd.spalsh;

import io.reactivex.rxjava3.functions.Consumer;

public final class NoOpConsumer implements Consumer<Object> {
    @Override
    public final void accept(Object obj) {
    }
}
