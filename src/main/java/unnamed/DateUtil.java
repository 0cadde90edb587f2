/*
 * Builds today's key as the text yyyyMMdd and as the same digits parsed into a long, so later days
 * always give larger numbers; the shared formatters use the same CHINA locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day keys and display formats: a day is the number yyyyMMdd (today's is getCurrentDate()).
 */
public final class DateUtil {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHH", Locale.CHINA);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private DateUtil() {
    }

    /**
     * A new formatter is created on every call instead of reusing dateFormat.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /**
     * Parsing the eight digits keeps the value well inside the long range, and days compare in
     * calendar order.
     */
    public static long getCurrentDate() {
        return Long.parseLong(getToday());
    }

    public static Long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
