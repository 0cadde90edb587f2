/*
 * Computes a status code from the holder's ad when call() runs, not at construction: 2 when an ad
 * is present and reports itself valid, otherwise 4, including when the ad is null.
 */
package unnamed;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class AdValidityCallable implements Callable {
    public final AdHolder2 holder;

    public AdValidityCallable(AdHolder2 adHolder2) {
        this.holder = adHolder2;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        LiteAbstractAD ad = this.holder.ad;
        return Integer.valueOf(ad != null && ad.isValid() ? 2 : 4);
    }
}
