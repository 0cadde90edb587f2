/*
 * Thin static wrappers over WindowInsetsController and WindowInsetsAnimation.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public final class InsetsHelper {

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        // 16 is passed as both value and mask, so only that appearance flag is turned on and every
        // other flag is left unchanged.
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }
}
