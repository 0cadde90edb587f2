/*
 * Adapts MaterialDynamicColors static lookups to java.util.function.Function. The index fixed at
 * construction picks which static method receives the DynamicScheme argument, and apply returns
 * that method's result unchanged.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeFunction implements Function {
    /**
     * Selects the branch in apply, where 0 through 7 each have their own method.
     */
    public final int index;

    public ColorSchemeFunction(int i) {
        this.index = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.〇O〇oo8O〇O((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.O00o0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.〇08O((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.O〇O((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.〇8〇〇Oo((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.〇8o00〇((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o80((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.o〇8oo〇O8((DynamicScheme) obj);
            // Every other index, including negatives and values above 7, falls through to this
            // method.
            default:
                return MaterialDynamicColors.〇o08o((DynamicScheme) obj);
        }
    }
}
