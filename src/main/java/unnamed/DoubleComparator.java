/*
 * Orders Double values ascending with Double.compareTo, and throws ClassCastException on
 * non-Double arguments.
 */
package unnamed;

import java.util.Comparator;

public final class DoubleComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Double) obj).compareTo((Double) obj2);
    }
}
