/*
 * Checks the ACCEPT_HANDOVER runtime permission itself and hands every other permission to
 * BasePermissionHelper; the class is limited to API 28, where that permission exists.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.P)
public class AcceptHandoverPermissionHelper extends BasePermissionHelper {

    @Override
    public boolean isGranted(@NonNull Context context, @NonNull String permission) {

        if (PermissionUtils.isSamePermission(
                permission, Manifest.permission.ACCEPT_HANDOVER)) {

            return PermissionUtils.isGranted(context, permission);
        }

        return super.isGranted(context, permission);
    }

    @Override
    public boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {

        if (PermissionUtils.isSamePermission(
                permission, Manifest.permission.ACCEPT_HANDOVER)) {

            // Counts as permanently denied only when the permission is not granted and
            // PermissionUtils reports that no rationale should be shown.
            return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED &&
                    !PermissionUtils.shouldShowRationale(activity, permission);
        }

        return super.isPermanentlyDenied(activity, permission);
    }
}
