/*
 * Kotlin Function1 predicate that is true for a VisibilityItem that is not hidden and for which
 * VisibilityUtils.findTarget in FILTER_MODE against target returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** @noinspection NullableProblems*/
public final class VisibilityFilter implements Function1 {
    public final ElementNode target;

    public VisibilityFilter(ElementNode target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object i) {

        VisibilityItem it = (VisibilityItem) i;
        return !VisibilityUtils.isHidden(it.getVisibility()) && VisibilityUtils.findTarget(VisibilityUtils.FILTER_MODE, it, target) == null;
    }
}
