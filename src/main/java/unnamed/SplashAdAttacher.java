/*
 * Places a splash ad's view into a container, replacing whatever the container held before. It
 * does nothing when the ad, the container or the returned view is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kwad.sdk.api.KsSplashScreenAd;

public final class SplashAdAttacher implements Runnable {

    public final KsSplashAdapter.SplashAdHolder adHolder;

    public final ViewGroup container;

    public SplashAdAttacher(KsSplashAdapter.SplashAdHolder adHolder, ViewGroup viewGroup) {
        this.adHolder = adHolder;
        this.container = viewGroup;
    }

    @Override
    public final void run() {
        KsSplashScreenAd splashScreenAd = adHolder.splashAd;

        if (splashScreenAd != null && container != null) {
            // Each run creates a new SplashInteractionListener bound to the same holder.
            View view = splashScreenAd.getView(container.getContext(), new SplashInteractionListener(adHolder));
            if (view != null) {
                ViewParent parent = view.getParent();
                // A View can have only one parent, so it is detached first; otherwise addView
                // would throw IllegalStateException.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }

                // -1 is MATCH_PARENT, so the ad view fills the container in both dimensions.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

                // Remove old views and add new one
                container.removeAllViews();
                container.addView(view);
            }
        }
    }
}
