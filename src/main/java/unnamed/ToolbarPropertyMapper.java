/*
 * Static helpers that register named inspectable properties with an android.view.inspector
 * PropertyMapper and return the IDs it assigns. One more helper sets mandatory system gesture
 * insets on a WindowInsets.Builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ToolbarPropertyMapper {
    public static int mapCheckMarkTintMode(PropertyMapper mapper, int propertyId) {
        // The returned ID is what the matching PropertyReader call uses to supply this property's
        // value.
        return mapper.mapObject("checkMarkTintMode", propertyId);
    }

    public static int mapSplitTrack(PropertyMapper mapper, int propertyId) {
        return mapper.mapBoolean("splitTrack", propertyId);
    }

    /**
     * WindowInsets.Builder and this setter exist only from API level 29.
     */
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets value) {
        builder.setMandatorySystemGestureInsets(value);
    }

    public static int mapSubtitle(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("subtitle", propertyId);
    }

    public static int mapCollapseIcon(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("collapseIcon", propertyId);
    }

    public static int mapDivider(PropertyMapper mapper, int propertyId) {
        return mapper.mapObject("divider", propertyId);
    }
}
