/*
 * Resolves a color from a DynamicScheme by calling one of seven MaterialDynamicColors accessors,
 * chosen by the index fixed at construction, so one class can serve as several distinct color
 * functions.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Picks one MaterialDynamicColors accessor by index and applies it to a DynamicScheme.
public final class DynamicSchemeColorFunction implements Function {
 public final int colorIndex;

 public DynamicSchemeColorFunction(int colorIndex) {
  this.colorIndex = colorIndex;
 }

 @Override
 public final Object apply(Object obj) {
  int index = this.colorIndex;
  // The cast throws ClassCastException when the argument is not a DynamicScheme.
  DynamicScheme dynamicScheme = (DynamicScheme) obj;
  switch (index) {
   case 0:
    return MaterialDynamicColors.〇oO〇0o0O(dynamicScheme);
   case 1:
    return MaterialDynamicColors.o0(dynamicScheme);
   case 2:
    return MaterialDynamicColors.o〇8o〇0〇O(dynamicScheme);
   case 3:
    return MaterialDynamicColors.〇80〇O〇〇〇〇(dynamicScheme);
   case 4:
    return MaterialDynamicColors.〇〇0〇88(dynamicScheme);
   case 5:
    return MaterialDynamicColors.〇O〇(dynamicScheme);
   // Any index outside 0 to 5, negatives included, lands here.
   default:
    return MaterialDynamicColors.o〇〇(dynamicScheme);
  }
 }
}
