package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * No-op base for AdListener. Subclasses can override only show, click and close, because every
 * other callback is final.
 */
public class AdListenerAdapter implements AdListener {
    @Override
    public final void onAdLoaded(AdInfo adInfo) {
    }

    @Override
    public void onAdShow(AdInfo adInfo) {
    }

    @Override
    public void onAdClick(AdInfo adInfo) {
    }

    @Override
    public void onAdClose(AdInfo adInfo) {
    }

    @Override
    public final void onAdReward(AdInfo adInfo) {
    }

    @Override
    public final void onAdError(AdError adError) {
    }

    @Override
    public final void onAdComplete(AdInfo adInfo) {
    }

    @Override
    public final void onAdStatus(ApiError adError) {
    }
}
