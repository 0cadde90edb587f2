/*
 * Adapts a static IntentSanitizer.Builder check to Predicate, casting each tested object to Uri.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate2 implements Predicate {
    @Override
    public final boolean test(Object t) {
        return IntentSanitizer.Builder.O〇80Oo0O((Uri) t);
    }
}
