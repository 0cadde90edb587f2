// Stand-in: the AppLog SDK's ROM detection, named as unnamed/RomInfoCollector names it; only the members it
// calls. Reads the system properties (android.os.SystemProperties, by reflection) and Build.
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class RomUtils {
    /** The system property, or "" when it is unset or can't be read. */
    public static String getProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isColorOs() {
        return !TextUtils.isEmpty(getProperty("ro.build.version.opporom"));
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHonor() {
        return "honor".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
