// Stand-in: the mediation SDK's GDT adapter ad holder, named as unnamed/AdValidityCallable names it; only the members its copies call.
package unnamed;

import com.qq.e.ads.LiteAbstractAD;

public class AdHolder2 {
    public LiteAbstractAD ad;
}
