/*
 * A Runnable that sets the supplied layout params' height to 6dp, converted to pixels for the
 * view's context, plus extraHeight. It then logs the width and height, applies the params to the
 * view's animationView and posts a follow-up runnable to the same view.
 */
package unnamed;

import android.view.ViewGroup;

public final class LottieLayoutUpdater implements Runnable {
  public final NativeAdView view;
  public final ViewGroup.LayoutParams layoutParams;
  public final int extraHeight;

  public LottieLayoutUpdater(NativeAdView view, ViewGroup.LayoutParams layoutParams, int extraHeight) {
    this.view = view;
    this.layoutParams = layoutParams;
    this.extraHeight = extraHeight;
  }
@Override
  public final void run() {
    NativeAdView view = this.view;
    // 6dp margin plus the extra height
    int lottieH = DensityUtil.dpToPx(view.context, 6.0F) + this.extraHeight;
    ViewGroup.LayoutParams params = this.layoutParams;
    // The caller's params object is changed in place, so every holder of that instance sees the
    // new height.
    params.height = lottieH;
    AppLogger.logMessage("NativeAdView", "LOTTIE\u5bbd\u5ea6:" + params.width);
    AppLogger.logMessage("NativeAdView", "LOTTIE\u9ad8\u5ea6:" + params.height);
    view.animationView.setLayoutParams(params);
    view.post(new NativeAdView$1(view));
  }
}
