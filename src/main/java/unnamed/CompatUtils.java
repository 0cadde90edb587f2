/*
 * Static helpers that build single-entry maps, a LinearLayout with a given id, concatenated
 * strings and a wrapped SparseArray result, plus two logging helpers that build their message with
 * a StringBuilder. None of the methods keep state between calls.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.TreeMap;

public final class CompatUtils implements ValueProvider {
    /**
     * Each call returns a new empty TreeMap, so callers never share one instance.
     */
    @Override
    public Object get() {
        return new TreeMap();
    }
    public static <V> HashMap<String, V> createMap(String key, V value) {
        HashMap<String, V> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    public static Map<String, Object> createHashMap(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static LinearLayout createLayout(Context context, int id) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(id);
        return linearLayout;
    }

    public static String concatWithInt(String s, int i) {
        StringBuilder sb = new StringBuilder(s);
        sb.append(i);
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static SparseArrayWrapper.SparseArrayResult wrapSparseArray(SparseArray<?> sparseArray) {
        SparseArrayWrapper sparseArrayWrapper = new SparseArrayWrapper(sparseArray);
        return sparseArrayWrapper.getResult();
    }

    /**
     * The third argument is the log tag and the first is the message prefix. The exception is
     * appended through its toString(), so ("Failed: ", e, "Net") logs "Failed: " followed by e's
     * text under the tag "Net".
     */
    public static void logError(String str, Exception exc, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(exc);
        String message = sb.toString();
        Log.e(str2, message);
    }

    /**
     * Logs prefix plus logValue but returns returnValue boxed, so ("n=", 3, 7) logs "n=3" and
     * returns 7.
     */
    public static Integer logAndReturn(String prefix, int logValue, int returnValue) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(logValue);
        DebugLogger.log(sb.toString());
        return returnValue;
    }
}
