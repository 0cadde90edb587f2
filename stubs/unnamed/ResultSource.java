// Stand-in: the mediation SDK's GDT adapter native ad, named as unnamed/NativeAdListenerAdapter, ResultCallable and ValidityCheckTask name it; only the members its copies call.
package unnamed;

import com.qq.e.comm.pi.LADI;

public abstract class ResultSource {
    public LADI ladi;

    public abstract Object fetch();

    public abstract void notifyOnShowAd();

    public abstract void notifyOnClickAd();
}
