/*
 * Static wrappers that call window-inset and content-info APIs.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowApiHelper {

    /**
     * Position 0 is RoundedCorner.POSITION_TOP_LEFT; the result is null when the display reports
     * no such corner.
     */
    public static RoundedCorner getRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(0);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }
}
