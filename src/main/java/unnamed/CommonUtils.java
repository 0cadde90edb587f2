/*
 * Static helpers that map small integer codes to fixed results, finish a caller's StringBuilder by
 * appending two values and returning its whole text, build an ImageView with a given id, and pass
 * a joined message to DebugLogger. The code-mapping methods accept only 1 to 3 or 1 to 4, and for
 * any other value they end in throw null, which raises a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class CommonUtils {
    /**
     * Returns its input unchanged for 1, 2 and 3; any other value, such as 0, throws a
     * NullPointerException.
     */
    public static int normalizeCode(int rawCode) {
        if (rawCode == 1) {
            return 1;
        }
        if (rawCode == 2) {
            return 2;
        }
        if (rawCode != 3) {
            throw null;
        }
        return 3;
    }

    /**
     * Mutates the given builder, so the returned text keeps what it already held: "a" plus 5 and
     * "s" gives "a5s".
     */
    public static String appendLong(StringBuilder stringBuilder, long value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendStrings(StringBuilder stringBuilder, String prefix, String suffix) {
        stringBuilder.append(prefix);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * 1 and 2 give false, while 3 and 4 give true; anything else throws.
     */
    public static boolean isInvalidState(int rawState) {
        if (rawState == 1 || rawState == 2) {
            return false;
        }
        if (rawState != 3) {
            if (rawState == 4) {
                return true;
            }
            throw null;
        }
        return true;
    }

    /**
     * 2 and 4 give true, while 1 and 3 give false; any other value throws.
     */
    public static boolean isFailureCode(int rawCode) {
        if (rawCode == 1) {
            return false;
        }
        if (rawCode == 2) {
            return true;
        }
        if (rawCode != 3) {
            if (rawCode == 4) {
                return true;
            }
            throw null;
        }
        return false;
    }

    public static ImageView createImageView(Context context, int id) {
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        return imageView;
    }

    public static String appendIntChar(StringBuilder stringBuilder, int value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static void logMessage(String prefix, String suffix) {
        DebugLogger.log(new StringBuilder(prefix).append(suffix).toString());
    }
}
