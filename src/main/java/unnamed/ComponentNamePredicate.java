/*
 * Adapts IntentSanitizer.Builder.O8〇oO8〇88 to Predicate; any argument that is not a ComponentName
 * fails with ClassCastException.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate
{
    @Override
    public final boolean test(Object o)
    {
        return IntentSanitizer.Builder.O8〇oO8〇88((ComponentName)o);
    }
}
