// Stand-in for Glide's utility class (its members are private in the served Glide), named as
// unnamed/ExceptionRecordingInputStream names it; only the member it reads: the hex digits.
package unnamed;

public final class CollectionUtils {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
