/*
 * Maps a DynamicScheme to a DynamicColor by delegating to one MaterialDynamicColors call, chosen
 * by an integer fixed at construction. Each call receives the stored colors instance together with
 * the scheme, so one class can stand in for several colour lookups.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function<DynamicScheme, DynamicColor> {
    public final int index;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction3(MaterialDynamicColors colors, int dynamicColorFunctionId) {
        this.index = dynamicColorFunctionId;
        this.colors = colors;
    }

    @Override
    public DynamicColor apply(DynamicScheme dynamicScheme) {
        // Indexes 0 to 4 pick distinct static helpers and 5 asks for the scheme's highest surface.
        // Any other index, negatives included, falls through to the helper after the switch.
        switch (index) {
            case 0:
                return MaterialDynamicColors.〇o〇0O〇0O(colors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.OO8〇O〇O(colors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.O〇0O8Oo(colors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.Oo0(colors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.OO880(colors, dynamicScheme);
            case 5:
                return colors.highestSurface(dynamicScheme);
        }
        return MaterialDynamicColors.o〇8〇(colors, dynamicScheme);
    }
}
