// Stand-in: kotlinx-coroutines' cancel handler (internal in the served jar), as unnamed/InvokeOnceHandler extends it.
package unnamed;

public abstract class CancelHandler {
    public abstract void invoke(Throwable cause);

    public abstract void invokeOnce(Throwable cause);
}
