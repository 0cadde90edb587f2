/*
 * Stateless Predicate whose test passes each object unchanged to Predicate.〇oO and returns its
 * answer.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class NegatedPredicate implements Predicate {
    @Override// androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return Predicate.〇oO(obj);
    }
}
