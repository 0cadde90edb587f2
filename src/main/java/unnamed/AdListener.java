package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * Events of a full-screen ad (interstitial, full-screen video), from load to close.
 */
public interface AdListener extends AdCallback2 {
    default void onLoadFailure(AdError adError) {
    }

    /** The ad is loaded and its material cached: it can be shown now. */
    default void onCache(AdInfo adInfo) {
    }

    default void onShow(AdInfo adInfo) {
    }

    default void onClick(AdInfo adInfo) {
    }

    default void onSkip(AdInfo adInfo) {
    }

    default void onVideoComplete(AdInfo adInfo) {
    }

    default void onClose(AdInfo adInfo) {
    }
}
