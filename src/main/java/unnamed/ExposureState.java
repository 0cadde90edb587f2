/*
 * Holds exposure bookkeeping: a pending flag, a set of exposed items and a counter map, plus a
 * callback interface.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class ExposureState {
    public boolean pending = false;
    public final ArraySet exposed = new ArraySet();
    public final HashMap counters = new HashMap();

    public interface Callback {
        void onExposed();
    }
}
