/*
 * Every event defaults to doing nothing, so an implementation overrides only the splash ad events
 * it needs.
 */
package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/** Events of a splash ad. */
public interface SplashAdListener extends AdCallback2 {
    default void onAdLoaded(AdInfo adInfo) {
    }

    default void onAdError(AdError adError) {
    }

    default void onAdShown(AdInfo adInfo) {
    }

    default void onAdClicked(AdInfo adInfo) {
    }

    default void onAdClosed(AdInfo adInfo) {
    }
}
