/*
 * Static helpers that build strings with StringBuilder, some of which send the result to an SDK
 * log. Several take the caller's StringBuilder and append to it, so that builder is changed, not
 * just read.
 */
package unnamed;

import com.bytedance.msdk.adapter.baidu.base.utils.MediationApiLog;
import com.bytedance.msdk.z.gc.dl;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import org.json.JSONObject;

/**
 * Small string-building and logging helpers.
 */
public final class StringUtils {

    public static int getIntOrDefault(String defaultValue, JSONObject json, String key) {
        // Integer.valueOf throws NumberFormatException if defaultValue isn't a decimal integer,
        // even when the key is present. For example, "5" with a missing key gives 5.
        int defaultVal = Integer.valueOf(defaultValue);
        return json.optInt(key, defaultVal);
    }

    public static StringBuilder concatFive(String p0, String p1, String p2, String p3, String p4) {
        return new StringBuilder(p0).append(p1).append(p2).append(p3).append(p4);
    }

    /**
     * The boolean is appended as "true" or "false" between prefix and the two strings before
     * logging.
     */
    public static void logInfo(String prefix, boolean b, String a, String b2) {
        MediationApiLog.i(new StringBuilder(prefix)
                .append(b)
                .append(a)
                .append(b2)
                .toString());
    }

    public static String concatThree(String userId, String mark, String collectType) {
        return new StringBuilder(userId).append(mark).append(collectType).toString();
    }

    public static String appendViewInfo(RecyclerView view, StringBuilder prefix) {
        // The caller's prefix builder is modified in place, and the returned string is its whole
        // content after the append.
        prefix.append(view.z());
        return prefix.toString();
    }

    public static String appendBoolAndChar(StringBuilder p0, boolean b, char c) {
        p0.append(b);
        p0.append(c);
        return p0.toString();
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void logAppended(StringBuilder builder, String value, String logTag) {
        builder.append(value);
        // The log line contains everything already in the builder, not only the appended value.
        dl.z(logTag, builder.toString());
    }
}
