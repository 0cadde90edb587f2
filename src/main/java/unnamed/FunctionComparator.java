/*
 * Comparator that delegates to a Kotlin two-argument function and orders by the intValue of its
 * Number result; a non-Number result throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {

    private final Function2 function;

    public FunctionComparator(Function2 function2) {
        super();
        this.function = function2;
    }

    @Override
    public int compare(Object p0, Object p1) {
        return ((Number) this.function.invoke(p0, p1)).intValue();
    }
}
