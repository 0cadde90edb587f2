package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Result of a permission request.
 */
public interface PermissionCallback {
    /** allGranted: every requested permission is in the list. */
    void onGranted(@NonNull ArrayList permissions, boolean allGranted);

    /** neverAsk: the system will not ask again for some of them. */
    void onDenied(@NonNull ArrayList permissions, boolean neverAsk);
}
