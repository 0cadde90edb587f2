package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

/** Whether the device is connected over USB, and whether USB debugging is switched on. */
public final class UsbChecker {
    private UsbChecker() {
    }

    /** The USB gadget reports a configured host connection. */
    public static boolean isUsbConnected() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/android_usb/android0/state"))) {
            String state = reader.readLine();
            return state != null && state.trim().equals("CONFIGURED");
        } catch (Exception e) {
            return false;
        }
    }

    /** The USB configuration includes adb. */
    public static boolean isUsbEnabled() {
        for (String key : new String[]{"sys.usb.config", "persist.sys.usb.config", "sys.usb.state"}) {
            try {
                Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
                if (value != null && value.toString().contains("adb")) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
