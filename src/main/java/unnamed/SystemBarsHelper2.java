/*
 * A mask of 8 with a value of 0 turns off only that appearance bit and leaves all others as they
 * were.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper2 {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }
}
