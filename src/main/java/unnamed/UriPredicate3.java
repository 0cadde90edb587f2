/*
 * Predicate on Uri values: each one is passed, with the action string captured at construction, to
 * IntentSanitizer.Builder.Oo. Input that is not a Uri fails the cast with ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate3 implements Predicate {
    public final String action;

    public UriPredicate3(String str) {
        this.action = str;
    }

    @Override// androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.Oo((Uri) obj, this.action);
    }
}
