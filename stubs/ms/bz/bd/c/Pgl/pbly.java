// Stand-in for the ad SDK's security module (ms.bz.bd.c.Pgl, not served by a registry; the SDK ships it under
// these short names): the registry of entries that unnamed/StatsReporter reads (empty here).
package ms.bz.bd.c.Pgl;

import android.util.SparseArray;

public final class pbly {
    public static final SparseArray<pgla> O8〇oO8〇88 = new SparseArray<>();

    public static final class pgla {
    }
}
