// Stand-in: the mediation SDK's GDT adapter interstitial loader, named as unnamed/InitTask2 and InterstitialShowTask name it; only the members its copies call.
package unnamed;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public abstract class BidWinInfo {
    public UnifiedInterstitialAD interstitial;

    public abstract void initialize(Context context);
}
