package unnamed;

/**
 * Fills a preload cache: a rewarded-video cache loads at once (posted to the main thread), a
 * native cache loads after the given number of seconds.
 */
public final class PreloadTask implements Runnable {
    private final RewardedVideoCache rewardedVideoCache;
    private final NativeAdCache nativeAdCache;
    private final int delaySeconds;

    public PreloadTask(RewardedVideoCache cache) {
        this.rewardedVideoCache = cache;
        this.nativeAdCache = null;
        this.delaySeconds = 0;
    }

    public PreloadTask(NativeAdCache cache, int delaySeconds) {
        this.rewardedVideoCache = null;
        this.nativeAdCache = cache;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public void run() {
        if (rewardedVideoCache != null) {
            RewardedVideoCache cache = rewardedVideoCache;
            cache.loading = true;
            cache.rewardAd = WadAdManager.getInstance().loadRewardedVideoAd(cache.context, cache.adUnitId, cache.cacheListener);
            // A refused load delivers no event that would clear the flag.
            if (cache.rewardAd == null) {
                cache.loading = false;
            }
            return;
        }
        try {
            Thread.sleep(delaySeconds * 1000L);
            nativeAdCache.load();
        } catch (InterruptedException ignored) {
        }
    }
}
