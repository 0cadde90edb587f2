/*
 * Thin wrappers over platform calls. One passes zero appearance and mask to
 * setSystemBarsAppearance, one creates a CloseGuard, and one creates an anonymous in-memory file
 * named "temp.arsc" through memfd_create.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.util.CloseGuard;
import android.view.WindowInsetsController;

import java.io.FileDescriptor;

public final class NativeApiHelper {
    public static void clearSystemBarsAppearance(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, 0);
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static FileDescriptor createTempFileDescriptor() throws ErrnoException {
        // Flags 0 requests no extra memfd options, and a failing system call surfaces as an
        // ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }
}
