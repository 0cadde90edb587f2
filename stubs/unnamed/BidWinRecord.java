// Stand-in: the mediation SDK's GDT adapter initializer, named as unnamed/InitRunnable names it; only the members its copies call.
package unnamed;

import android.content.Context;

public interface BidWinRecord {
    void init(Context context, int initType, boolean trackEnabled);
}
