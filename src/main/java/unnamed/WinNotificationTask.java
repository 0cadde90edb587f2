/*
 * When run, sends the bid result's ad a win notification carrying getCpm() cast to int.
 */
package unnamed;

/**
 * 竞价成功上报任务
 */
public final class WinNotificationTask implements Runnable {

    public final BidManager.BidResult bidResult;

    public WinNotificationTask(BidManager.BidResult bidResult) {
        this.bidResult = bidResult;
    }

    @Override
    public void run() {
        bidResult.ad.sendWinNotification((int) bidResult.getCpm());
    }

}
