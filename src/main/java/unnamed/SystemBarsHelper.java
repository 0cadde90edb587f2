/*
 * Sets APPEARANCE_LIGHT_STATUS_BARS (8) as both value and mask, giving dark status-bar icons.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }
}
