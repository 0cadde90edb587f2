/*
 * Holds one static, unsynchronized HashMap shared by every caller.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectCache {
    public static final HashMap entries = new HashMap();
}
