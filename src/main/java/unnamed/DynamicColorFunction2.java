/*
 * Wraps four static MaterialDynamicColors lookups as one java.util.function.Function. The
 * constructor fixes a MaterialDynamicColors instance and a selector index. apply casts its
 * argument to DynamicScheme and passes both to the method that the index picks.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {

    public final MaterialDynamicColors colors;

    public final int index;

    public DynamicColorFunction2(MaterialDynamicColors colors, int index) {
        this.index = index;
        this.colors = colors;
    }

    @Override 
    public final Object apply(Object scheme) {
        int n = this.index;
        MaterialDynamicColors colors = this.colors;
        DynamicScheme dynamicScheme = (DynamicScheme) scheme;
        // Indexes 0, 1 and 2 each pick their own method; any other value, negatives included,
        // falls to the default, so index 7 behaves like index 3.
        switch (n) {
            case 0:
                return MaterialDynamicColors.o〇〇〇8O0〇8(colors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.O0Oo〇OO(colors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.〇o〇0〇8(colors, dynamicScheme);
            default:
                return MaterialDynamicColors.O〇8O08OOo(colors, dynamicScheme);
        }
    }
}
