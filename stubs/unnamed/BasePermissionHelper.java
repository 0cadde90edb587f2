// Stand-in for XXPermissions' base permission delegate (not served here), named as
// unnamed/AcceptHandoverPermissionHelper names it (unnamed/VisualMediaPermissionChecker's
// BasePermissionChecker is the same class); only the members they override.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BasePermissionHelper {

    public boolean isGranted(Context context, String permission) {
        return PermissionUtils.isGranted(context, permission);
    }

    /** Not granted, and the system would show no rationale for asking again. */
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        return !PermissionUtils.isGranted(activity, permission)
                && !PermissionUtils.shouldShowRationale(activity, permission);
    }
}
