/*
 * Removes a bottom app bar's ambient shadow by setting its outline ambient shadow color to 0,
 * fully transparent.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarUtils {
    public static void clearAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }
}
