/*
 * Runnable that destroys the interstitial ad kept in an AdHolder, then clears the holder's field,
 * so a repeated run finds null and does nothing.
 */
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class AdDestroyTask implements Runnable {

    private final AdHolder holder;

    public AdDestroyTask(AdHolder adHolder) {
        super();
        this.holder = adHolder;
    }

    @Override
    public void run() {
        UnifiedInterstitialAD interstitial = holder.interstitial;
        if (interstitial != null) {
            interstitial.destroy();
            holder.interstitial = null;
        }
    }
}
