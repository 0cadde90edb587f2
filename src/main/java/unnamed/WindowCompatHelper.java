/*
 * Static one-call wrappers around window APIs, which set inset visibility on a builder, make the
 * decor fit system windows and create an empty AccessibilityEvent.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCompatHelper {
    public static void setInsetsVisible(WindowInsets.Builder builder, int types, boolean visible) {
        builder.setVisible(types, visible);
    }

    public static void setDecorFitsSystemWindows(Window window) {
        // This always passes true, so the helper can only turn fitting on.
        window.setDecorFitsSystemWindows(true);
    }

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }
}
