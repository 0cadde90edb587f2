/*
 * Static device probes: isEmulator tests build properties, then the heads of two proc files, then
 * fixed qemu paths, stopping at the first hit; isAdbEnabled reads the debuggable flag once and
 * caches it; the other two methods read the accessibility setting and the HTTP agent property.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

/** Device checks the ad gates and the review-mode rules rely on. */
public final class EmulatorChecker {
    /** The app's FLAG_DEBUGGABLE, read once: -1 not read yet, 1 set, 0 not set. */
    public static int adbState = -1;

    private EmulatorChecker() {
    }

    /** Emulator build properties, a qemu/goldfish kernel, or qemu device files. */
    public static boolean isEmulator() {
        // String.valueOf turns a null Build field into "null", so the contains and startsWith
        // tests never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String lower = fingerprint.toLowerCase(Locale.getDefault());
        // Because && binds tighter than ||, brand and device must both start with generic; any
        // other single match here is enough.
        if (fingerprint.startsWith("generic") || lower.contains("vbox") || lower.contains("test-keys")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }
        // readHead yields null for an unreadable or empty file, which counts as no match.
        for (String path : new String[]{"/proc/tty/drivers", "/proc/cpuinfo"}) {
            String head = readHead(path);
            if (head != null && (head.contains("goldfish") || head.contains("qemu"))) {
                return true;
            }
        }
        for (String path : new String[]{"/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
                "/sys/qemu_trace", "/system/bin/qemu-props"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Whether the app runs debuggable (FLAG_DEBUGGABLE), the way the ad rules read "adb". */
    public static boolean isAdbEnabled(Context context) {
        try {
            // After the first successful read, later calls return the cached value even when given
            // another context. If reading throws, adbState stays -1, the method returns false and
            // the next call tries again.
            if (adbState == -1) {
                adbState = context.getApplicationInfo() != null
                        && (context.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adbState == 1;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        try {
            // A missing setting reads as 0, and any exception counts as disabled.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /** The first 4096 bytes of a file, or null. */
    private static String readHead(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[4096];
            // A single read is done, so a longer file may still give fewer than 4096 bytes.
            int length = in.read(buffer);
            return length > 0 ? new String(buffer, 0, length) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
