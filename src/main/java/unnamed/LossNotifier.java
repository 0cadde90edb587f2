/*
 * Sends a loss notification through the source's notifier, passing 0, then the captured value,
 * then null.
 */
package unnamed;

public final class LossNotifier implements Runnable {

    public LossNotifier(BidManager.Source source, int lossValue) {
        this.source = source;
        this.lossValue = lossValue;
    }

    public final BidManager.Source source;
    public final int lossValue;

    @Override
    public final void run() {
        source.notifier.sendLossNotification(0, lossValue, null);
    }
}
