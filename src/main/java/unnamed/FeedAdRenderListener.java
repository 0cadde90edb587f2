/*
 * Forwards render results of a feed ad to the listener that the holder's outer loader carries. A
 * failure passes its code and message through unchanged. A success first tries to build the ad's
 * view and then reports the holder and its mGMAd.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdRenderListener implements KsFeedAd.AdRenderListener {
	public final KsFeedAdLoader.FeedAdHolder adListener;

	public FeedAdRenderListener(KsFeedAdLoader.FeedAdHolder feedAdHolder) {
		adListener = feedAdHolder;
	}

	@Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
	public final void onAdRenderFailed(int i, String str) {
		adListener.outer.listener.notifyAdFailed(i, str);
	}

	@Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
	public final void onAdRenderSuccess(View view) {
		KsFeedAdLoader.FeedAdHolder feedAdHolder = adListener;
		Context context = feedAdHolder.outer.mContext.get();
		// The loader's stored context may be gone, so the rendered view's own context is the
		// fallback.
		if (context == null && view != null) {
			context = view.getContext();
		}
		// Success is reported even when no view could be built, so feedView can stay unset.
		if (feedAdHolder.feedAd != null && context != null) {
			feedAdHolder.feedView = feedAdHolder.feedAd.getFeedView(context);
		}
		feedAdHolder.outer.listener.notifyAdSuccess(feedAdHolder, feedAdHolder.mGMAd);
	}
}
