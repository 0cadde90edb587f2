/*
 * Converts dp to pixels by scaling by display density and rounding half up: 10 dp at density 2.75
 * gives 27.5 + 0.5, truncated to 28.
 */
package unnamed;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
