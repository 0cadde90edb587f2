/*
 * Holds two separate, initially empty HashMaps, exposed as final fields typed Object.
 */
package unnamed;

import java.util.HashMap;

public final class CacheMaps {

    public final Object primaryMap;
    public final Object secondaryMap;

    public CacheMaps() {
        primaryMap = new HashMap<Object, Object>();
        secondaryMap = new HashMap<Object, Object>();
    }
}
