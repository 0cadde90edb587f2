/*
 * Picks the splash screen's next step: before the activity has started it always loads an ad, and
 * afterwards it loads one only when the enabled_first_splash flag is true, otherwise opening the
 * main screen.
 */
package unnamed;

import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.common.data.WCoreData;

public final class SplashNextPage implements NextPageCallback {
    public final SplashActivity activity;

    public SplashNextPage(SplashActivity activity) {
        this.activity = activity;
    }

    public final void showNextPage() {
        boolean enabledFirstSplash = WCoreData.get().getBoolean("enabled_first_splash");
        if (activity.started) {
            if (enabledFirstSplash) {
                // Any exception from loading the ad falls back to the main screen.
                try {
                    SplashActivity.loadAndShowAd(activity);
                } catch (Exception e) {
                    activity.goToMain();
                }
            } else {
                activity.goToMain();
            }
        } else {
            // This branch has no catch, so an exception here reaches the caller.
            SplashActivity.loadAndShowAd(activity);
        }
    }
}
