/*
 * Registers named view properties with an Android PropertyMapper, one integer and two object
 * properties. Each helper returns the id the mapper assigns to that name.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public final class ViewPropertyMappers {
    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i);
    }

    public static int mapTrack(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("track", i);
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logoDescription", i);
    }
}
