/*
 * Wraps a handler so it runs at most once, whichever of invoke or invokeOnce is called and from
 * however many threads; the first compareAndSet of _invoked from 0 to 1 wins.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Make sure that wrapped handler is only called once.
 */
class InvokeOnceHandler(
        @JvmField val handler: (Throwable?) -> Unit
) : CancelHandler() {
    companion object {
        @JvmField
        val UPDATER: AtomicIntegerFieldUpdater<InvokeOnceHandler> =
                AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler::class.java, "_invoked")
    }

    @Volatile
    private var _invoked = 0
    override fun invoke(cause: Throwable?) {
        invokeOnce(cause)
    }

    override fun invokeOnce(cause: Throwable?) {
        if (UPDATER.compareAndSet(this, 0, 1)) handler.invoke(cause)
    }
}
