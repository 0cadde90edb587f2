// Stand-in: the mediation SDK's GDT adapter ad holder, named as unnamed/AdDestroyTask, ShowInterstitialTask, LossNotificationTask2 and WinNotifier2 name it; only the members its copies call.
package unnamed;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.pi.LADI;

public abstract class AdHolder {
    public UnifiedInterstitialAD interstitial;
    public LADI ad;

    public abstract double getCpm();
}
