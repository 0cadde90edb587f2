/*
 * Static helper that forwards a Bundle of extras to a ContentInfo.Builder.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper2 {

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
