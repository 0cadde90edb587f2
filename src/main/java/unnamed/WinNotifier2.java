/*
 * Sends a win notification for the holder's ad, with the holder's CPM cast to int.
 */
package unnamed;

public final class WinNotifier2 implements Runnable {

    public WinNotifier2(AdHolder holder) {
        source = holder;
    }

    public final AdHolder source;

    @Override
    public final void run() {
        source.ad.sendWinNotification((int) source.getCpm());
    }
}
