/*
 * Small static helpers that join an int with a string, make a synchronized HashMap and test
 * whether a path exists, plus a ValueProvider whose get returns a new empty TreeSet.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public final class MiscUtils implements ValueProvider {
    /**
     * Appends to the caller's builder and returns the builder's whole contents, not only the new
     * part.
     */
    public static String appendPair(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String joinIntAndString(int i, String str) {
        return i + str;
    }

    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static boolean fileExists(String str) {
        return new File(str).exists();
    }

    @Override // unnamed.ValueProvider
    public Object get() {
        return new TreeSet();
    }
}
