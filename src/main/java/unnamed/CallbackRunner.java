/*
 * Wraps an AdInitializer callback so that its onFinished() can be handed off and run as a
 * Runnable.
 */
package unnamed;

public final class CallbackRunner implements Runnable {
    public final AdInitializer.Callback target;

    public CallbackRunner(AdInitializer.Callback callback) {
        this.target = callback;
    }

    @Override// java.lang.Runnable
    public final void run() {
        this.target.onFinished();
    }
}
