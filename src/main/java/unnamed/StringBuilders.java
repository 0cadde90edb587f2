/*
 * Static helpers that seed a StringBuilder with a string and chain appends onto it, plus a copy of
 * any map into an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 字符串拼接与 Map 拷贝的辅助方法：以种子字符串新建 StringBuilder，依次追加参数后返回。
 */
public final class StringBuilders {

    public static StringBuilder withIntAndString(String first, int second, String third) {
        // The builder itself is returned rather than a String, so callers can keep appending to
        // it.
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder withTwoStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder withIntsAndStrings(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    // ---- LinkedHashMap 拷贝 ----

    public static LinkedHashMap copyAsLinked(Map source) {
        LinkedHashMap result = new LinkedHashMap<>();
        // putAll keeps the source's iteration order, and the copy is shallow: keys and values are
        // shared with the source.
        result.putAll(source);
        return result;
    }
}
