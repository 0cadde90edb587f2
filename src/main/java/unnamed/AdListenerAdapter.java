package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;

/**
 * No-op base for AdListener. Subclasses can override only cache, show, click and close, because
 * every other callback is final.
 */
public class AdListenerAdapter implements AdListener {
    @Override
    public void onCache(AdInfo adInfo) {
    }

    @Override
    public void onShow(AdInfo adInfo) {
    }

    @Override
    public void onClick(AdInfo adInfo) {
    }

    @Override
    public void onClose(AdInfo adInfo) {
    }

    @Override
    public final void onSkip(AdInfo adInfo) {
    }

    @Override
    public final void onLoadFailure(AdError adError) {
    }

    @Override
    public final void onVideoComplete(AdInfo adInfo) {
    }

    @Override
    public final void onException(ApiError adError) {
    }
}
