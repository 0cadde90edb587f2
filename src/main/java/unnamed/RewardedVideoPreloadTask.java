/*
 * Waits three seconds and then asks the rewarded-video cache to preload. It blocks whichever
 * thread runs it for that delay; if that thread is interrupted, the preload is skipped without any
 * report.
 */
package unnamed;

public final class RewardedVideoPreloadTask implements Runnable {
	public final RewardedVideoCache target;

	public RewardedVideoPreloadTask(RewardedVideoCache rewardedVideoCache) {
		this.target = rewardedVideoCache;
	}

	@Override // java.lang.Runnable
	public final void run() {
		try {
			Thread.sleep(3000L);
			this.target.preload();
		} catch (InterruptedException e) {
		}
	}
}
