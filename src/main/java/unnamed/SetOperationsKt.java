/*
 * Static set arithmetic. minus subtracts an iterable's elements, while plus and plusElement return
 * new LinkedHashSets holding the receiver's elements first and the added ones after, sized by
 * CollectionSizes.mapCapacity on an estimated final size.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOperationsKt extends AppLogger {
    public static Set minus(Set set, Iterable elements) {
        ParameterChecks.checkNotNull(set, "<this>");
        // A non-Collection iterable is turned into a list once, so it can be tested for emptiness
        // and searched repeatedly.
        Collection empty = elements instanceof Collection ? (Collection) elements : TypeListUtils.toList(elements);
        if (empty.isEmpty()) {
            return TypeListUtils.toSet((Iterable) set);
        }
        // A non-Set collection is removed with removeAll. A Set is instead checked with contains
        // for each receiver element, keeping receiver order; for example, {1,2,3} minus {2} gives
        // {1,3}.
        if (!(empty instanceof Set)) {
            Set result = new LinkedHashSet((Collection) set);
            result.removeAll(empty);
            return result;
        }
        Iterable source = (Iterable) set;
        Collection destination = new LinkedHashSet();
        for (Object element : source) {
            if (!empty.contains(element)) {
                destination.add(element);
            }
        }
        return (Set) destination;
    }

    public static LinkedHashSet plus(Set set, Iterable elements) {
        int newSize;
        ParameterChecks.checkNotNull(set, "<this>");
        ParameterChecks.checkNotNull(elements, "elements");
        // The size estimate is the receiver size plus the collection's size, or double the
        // receiver size when elements is only an Iterable. For example, 3 elements plus a
        // 4-element list estimates 7.
        Integer s = elements instanceof Collection ? Integer.valueOf(((Collection) elements).size()) : null;
        if (s != null) {
            int i = s.intValue();
            newSize = set.size() + i;
        } else {
            newSize = set.size() * 2;
        }
        newSize = CollectionSizes.mapCapacity(newSize);
        LinkedHashSet result = new LinkedHashSet(newSize);
        result.addAll((Collection) set);
        SetOps.addAll(elements, result);
        return result;
    }

    public static LinkedHashSet plusElement(Set set, Object element) {
        int capacity2;
        ParameterChecks.checkNotNull(set, "<this>");
        capacity2 = CollectionSizes.mapCapacity(set.size() + 1);
        LinkedHashSet result = new LinkedHashSet(capacity2);
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }
}
