/*
 * Wraps one of seven MaterialDynamicColors static accessors in a Function that takes a
 * DynamicScheme. The accessor is chosen by the index fixed at construction, so one class can
 * supply several distinct mapping functions.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper implements Function {
    /**
     * Values 0 to 5 each pick their own accessor; any other value, negatives included, falls
     * through to the default accessor.
     */
    public final int colorIndex;

    public SchemeColorMapper(int i) {
        this.colorIndex = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Each branch casts the argument to DynamicScheme, so passing any other type throws
        // ClassCastException; the accessor's result is returned as a plain Object.
        switch (this.colorIndex) {
            case 0:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                return MaterialDynamicColors.oOO00o00(dynamicScheme);
            case 1:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                return MaterialDynamicColors.OOO(dynamicScheme2);
            case 2:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                return MaterialDynamicColors.OoO800880(dynamicScheme3);
            case 3:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                return MaterialDynamicColors.〇o〇(dynamicScheme4);
            case 4:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                return MaterialDynamicColors.o〇88(dynamicScheme5);
            case 5:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                return MaterialDynamicColors.〇o8〇0(dynamicScheme6);
            default:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                return MaterialDynamicColors.oOo8O(dynamicScheme7);
        }
    }
}
