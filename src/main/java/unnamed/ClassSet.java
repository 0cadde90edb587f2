/*
 * One shared, mutable static set of strings; HashSet itself does no synchronization.
 */
package unnamed;

import java.util.HashSet;

public final class ClassSet {

    public final static HashSet<String> entries = new HashSet<>();
}
