/*
 * Runnable that shows the bid winner's interstitial on the stored activity, doing nothing when no
 * interstitial is set or the activity is null or finishing.
 */
package unnamed;

import android.app.Activity;

public final class InterstitialShowTask implements Runnable {
    public final Activity activity;
    public final BidWinInfo ad;
    public InterstitialShowTask(BidWinInfo ad, Activity activity) {
        this.ad = ad;
        this.activity=activity;
    }

    @Override
    public void run() {
        if (this.ad.interstitial != null) {
            Activity activity = this.activity;
            if (activity != null && !activity.isFinishing()) {
              this.ad.interstitial.show(activity);
            }
        }
    }
}
