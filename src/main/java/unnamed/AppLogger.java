package unnamed;

import android.os.Build;
import android.util.Log;

import com.dravator.app.BuildConfig;

import java.io.File;

/** The app's logger (written only in debug builds) and the device root check. */
public final class AppLogger {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
    };

    private AppLogger() {
    }

    public static boolean isLoggerAvailable() {
        return BuildConfig.DEBUG;
    }

    public static void logMessage(String tag, String message) {
        if (isLoggerAvailable()) {
            Log.e("DEMOAPP==||==>>APP_LOG==>" + tag, message);
        }
    }

    public static void log(String tag, String message) {
        logMessage(tag, message);
    }

    /** A build signed with test keys, or an su binary / Superuser app on the device. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
