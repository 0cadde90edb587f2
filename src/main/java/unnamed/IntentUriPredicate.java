/*
 * Turns a stored string into a Uri Predicate for IntentSanitizer. test casts its argument to Uri,
 * so any other type throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriPredicate implements Predicate {
    public final String scheme;

    public IntentUriPredicate(String str) {
        scheme = str;
    }

    @Override
    public final boolean test(Object obj) {
        String str = scheme;
        return IntentSanitizer.Builder.〇o〇0O〇0O((Uri) obj, str);
    }
}
