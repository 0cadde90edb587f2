/*
 * When run, sends the holder's ad a loss notification with the stored price, zero as first
 * argument and null as third.
 */
package unnamed;

/**
 * 竞价失败上报任务
 */
public final class LossNotificationTask2 implements Runnable {

    public final AdHolder owner;
    public final int price;

    public LossNotificationTask2(AdHolder owner, int price) {
        this.owner = owner;
        this.price = price;
    }

    @Override
    public void run() {
        owner.ad.sendLossNotification(0, price, null);
    }

}
