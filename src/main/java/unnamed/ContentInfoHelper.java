/*
 * Static wrapper that sets the source value on a ContentInfo builder.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoHelper {

    public static void setSource(ContentInfo.Builder builder, int prevSource) {
        builder.setSource(prevSource);
    }
}
