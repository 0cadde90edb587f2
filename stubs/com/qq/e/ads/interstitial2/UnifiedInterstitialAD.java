// Stand-in for the GDT ad SDK (com.qq.e, not served by a registry): an interstitial ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public interface UnifiedInterstitialAD {
    void show(Activity activity);

    void showFullScreenAD(Activity activity);

    void destroy();
}
