// Stand-in: kotlin-reflect's visibility checks, as unnamed/VisibilityFilter calls them; only the members it calls.
package unnamed;

/** The stand-in descriptors carry no visibility rules: no visibility is hidden and no member is out of sight. */
public final class VisibilityUtils {
    public static final Object FILTER_MODE = new Object();

    public static boolean isHidden(VisibilityValue visibility) {
        return false;
    }

    public static Object findTarget(Object mode, VisibilityItem item, ElementNode target) {
        return null;
    }
}
