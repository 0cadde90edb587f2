package unnamed;

public final class NativeAdPreloadTask implements Runnable {
    public final NativeAdCache target;

    public NativeAdPreloadTask(NativeAdCache cache) {
        target = cache;
    }

    // Waits three seconds before asking the target to load.
    @Override
    public final void run() {
        // An interrupt during the sleep skips the load, and the interrupt flag is not restored.
        try {
            Thread.sleep(3000);
            target.load();
        }
        catch (InterruptedException ignored) {
        }
    }
}
