package unnamed;

/** Waits three seconds after the interstitial cache is made, then fills it. */
public final class InterstitialPreloadTask implements Runnable {
    public final InterstitialFullCache target;

    public InterstitialPreloadTask(InterstitialFullCache cache) {
        this.target = cache;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
            target.load();
        } catch (InterruptedException ignored) {
        }
    }
}
