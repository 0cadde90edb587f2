/*
 * Runnable that shows the holder's interstitial ad full screen on the given activity, reading the
 * ad when it runs rather than when it is constructed.
 */
package unnamed;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class ShowInterstitialTask implements Runnable {
    public final AdHolder adHolder;
    public final Activity activity;

    public ShowInterstitialTask(AdHolder adHolder, Activity activity) { this.adHolder = adHolder; this.activity = activity; }

    @Override
    public void run() {
        UnifiedInterstitialAD interstitial = this.adHolder.interstitial;
        // When the holder has no interstitial, the task does nothing.
        if (interstitial != null) {
            interstitial.showFullScreenAD(this.activity);
        }
    }
}
