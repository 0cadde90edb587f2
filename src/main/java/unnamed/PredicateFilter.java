/*
 * Stateful test that returns true until the wrapped predicate first matches; the shared flag then
 * stays set, and getResult reports whether anything matched.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PredicateFilter extends PredicateHolder.Predicate2 {
    public final Function1 predicate;
    public final boolean[] matched;

    public PredicateFilter(Function1 predicate, boolean[] matched) {
        this.predicate = predicate;
        this.matched = matched;
    }

    @Override
    public boolean test(Object t) {
        // Example: predicate results false, true, false give test results true, false, false, and
        // the final result true.
        final boolean res = (Boolean) this.predicate.invoke(t);
        if (res) {
            matched[0] = true;
        }
        return !matched[0];
    }

    @Override
    public Object getResult() {
        return matched[0];
    }

}
