package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

/**
 * Events of a rewarded video, from load to close. Also known to the ad implementation as
 * RewardedVideoCallback.
 */
public interface RewardedVideoListener extends AdListener {
    default void onLoadSuccess(AdInfo adInfo) {
    }

    default void onRewardVerify(AdInfo adInfo, RewardItem rewardItem) {
    }

    default void onVideoError(AdInfo adInfo) {
    }
}
