/*
 * Adapts a static IntentSanitizer builder helper to the Predicate interface by returning that
 * helper's result for each tested object.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentExtraPredicate implements Predicate {
    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.o0o8〇(obj);
    }
}
