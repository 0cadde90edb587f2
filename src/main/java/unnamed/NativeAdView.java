package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * The container of one native ad on a page: it loads the ad for its ad unit once it is attached
 * (NativeAdLoadTask) and shows the rendered ad view in adRoot, above a decoration view
 * (animationView) that is sized to it.
 */
public class NativeAdView extends RelativeLayout {
    /** The ad last loaded for any NativeAdView. */
    public static NativeAd nativeAd;

    public final Context context;
    public final String placement;
    public final RelativeLayout adRoot;
    public final View animationView;

    public NativeAdView(Context context, String placement) {
        super(context);
        this.context = context;
        this.placement = placement;
        animationView = new View(context);
        addView(animationView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        adRoot = new RelativeLayout(context);
        addView(adRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        post(new NativeAdLoadTask(this, 1));
    }

    public static void addAdView(NativeAdView nativeAdView, View adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        nativeAdView.adRoot.removeAllViews();
        nativeAdView.adRoot.addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nativeAdView.setVisibility(VISIBLE);
        adView.post(new AdViewLayoutRunnable(nativeAdView, adView));
    }
}
