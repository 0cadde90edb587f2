/*
 * Runs once the ad view has been laid out: copies its measured height onto the holder's ad root,
 * pins that root to the bottom of its RelativeLayout parent, then posts a resize of the animation
 * view with the same height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class AdViewLayoutRunnable implements Runnable {
    public final NativeAdView holder;
    public final View adView;

    public AdViewLayoutRunnable(NativeAdView nativeAdView, View view) {
        this.holder = nativeAdView;
        this.adView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NativeAdView nativeAdView = this.holder;
        nativeAdView.getClass();
        // getHeight is 0 until adView has been laid out, so this runnable must be posted after
        // layout.
        int height = this.adView.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdView.adRoot.getLayoutParams();
        layoutParams.height = height;
        AppLogger.logMessage("NativeAdView", "AD宽度:" + layoutParams.width);
        AppLogger.logMessage("NativeAdView", "AD高度:" + layoutParams.height);
        // Rule 12 with -1 is RelativeLayout ALIGN_PARENT_BOTTOM set to TRUE.
        layoutParams.addRule(12, -1);
        nativeAdView.adRoot.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = nativeAdView.animationView.getLayoutParams();
        nativeAdView.animationView.post(new LottieLayoutUpdater(nativeAdView, layoutParams2, height));
    }
}
