/*
 * Answers whether the app holds a runtime permission by asking the system through the context
 * WCoreData supplies; instance is a static slot.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.dravator.common.data.WCoreData;

/**
 * Whether the app holds a runtime permission.
 */
public final class PermissionChecker2 {
    public static PermissionChecker2 instance;

    public boolean hasPermission(String permission) {
        return WCoreData.get().getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
