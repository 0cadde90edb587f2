/*
 * Predicate that casts its argument to Uri and returns IntentSanitizer.Builder.〇o0〇o0 for that Uri
 * and the stored string; non-Uri arguments throw ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {

    private final String expected;

    public UriPredicate(String str) {
        super();
        this.expected = str;
    }

    @Override
    public boolean test(Object p0) {
        return IntentSanitizer.Builder.〇o0〇o0((Uri) p0, this.expected);
    }
}
