/*
 * Static one-line wrappers over platform view APIs. Some register named properties with a view
 * inspector PropertyMapper and return the property ids it assigns; the others set render node
 * alpha, set tappable-element insets on a WindowInsets builder, or turn off navigation bar
 * contrast enforcement on a window.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ViewPropertyHelper {

    public static int mapContentInsetEnd(PropertyMapper mapper, int id) {
        // mapInt is used for integer properties, while mapObject is used for object-valued ones
        // such as title and backgroundTint.
        return mapper.mapInt("contentInsetEnd", id);
    }

    public static void setRenderAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static int mapTitle(PropertyMapper mapper, int id) {
        return mapper.mapObject("title", id);
    }

    public static int mapSwitchMinWidth(PropertyMapper mapper, int id) {
        return mapper.mapInt("switchMinWidth", id);
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static int mapDividerPadding(PropertyMapper mapper, int id) {
        return mapper.mapInt("dividerPadding", id);
    }
}
