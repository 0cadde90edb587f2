/*
 * Adapts a MaterialDynamicColors instance into a Function that maps a DynamicScheme to a color.
 * The mode fixed at construction picks which lookup apply makes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
	public final int mode;
	public final MaterialDynamicColors colors;

	public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
		this.mode = i;
		this.colors = materialDynamicColors;
	}

	@Override // java.util.function.Function
	public final Object apply(Object obj) {
		int i = this.mode;
		MaterialDynamicColors materialDynamicColors = this.colors;
		DynamicScheme dynamicScheme = (DynamicScheme) obj;
		// Mode 0 asks for the highest surface of the scheme. Any other mode passes both the colors
		// object and the scheme to the static helper on MaterialDynamicColors.
		switch (i) {
			case 0:
				return materialDynamicColors.highestSurface(dynamicScheme);
			default:
				return MaterialDynamicColors.ooO0808(materialDynamicColors, dynamicScheme);
		}
	}
}
