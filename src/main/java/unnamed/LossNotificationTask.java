/*
 * Runnable that asks the bid result's manager to send a loss notification, passing 0, the stored
 * id and null.
 */
package unnamed;

public final class LossNotificationTask implements Runnable {
    public final BidManager.BidResult owner;
    public final int lossId;

    public LossNotificationTask(BidManager.BidResult bidResult, int i) {
        this.owner = bidResult;
        this.lossId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.manager.sendLossNotification(0, this.lossId, null);
    }
}
