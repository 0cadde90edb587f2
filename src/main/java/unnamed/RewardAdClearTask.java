/*
 * Detaches the interaction listener from the holder's reward ad and clears the holder's reference
 * to it. Running it again does nothing once the ad is null.
 */
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class RewardAdClearTask implements Runnable {
    public final KsRewardAdapter.RewardAdHolder owner;

    public RewardAdClearTask(KsRewardAdapter.RewardAdHolder rewardAdHolder) {
        this.owner = rewardAdHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KsRewardVideoAd ksRewardVideoAd = this.owner.rewardAd;
        if (ksRewardVideoAd != null) {
            ksRewardVideoAd.setRewardAdInteractionListener(null);
            this.owner.rewardAd = null;
        }
    }
}
