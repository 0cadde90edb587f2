// Stand-in: the mediation SDK's Kuaishou adapter rewarded video, named as unnamed/RewardAdClearTask names it; only the members its copies call.
package unnamed;

import com.kwad.sdk.api.KsRewardVideoAd;

public final class KsRewardAdapter {
    private KsRewardAdapter() {
    }

    public static class RewardAdHolder {
        public KsRewardVideoAd rewardAd;
    }
}
