/*
 * Sets which rich-content MIME types an editor accepts by assigning the array to
 * EditorInfo.contentMimeTypes.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
