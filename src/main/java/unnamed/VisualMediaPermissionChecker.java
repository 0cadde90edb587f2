/*
 * Permission checks for API 34 and later that treat the user-selected visual media permission as
 * partial access. A check for images or video counts as granted when that permission is held, even
 * if the full permission is not. The user-selected permission itself is checked directly, and
 * every other permission falls through to BasePermissionHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(api = 34)
public final class VisualMediaPermissionChecker extends BasePermissionHelper {
    @Override
    public final boolean isGranted(@NonNull Context context, @NonNull String permission) {
        // Checked first, so asking about the user-selected permission never goes through the image
        // or video fallbacks.
        if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_IMAGES") && !PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_IMAGES")) {
            // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held. So
            // READ_MEDIA_IMAGES reports granted when the user only picked some photos.
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        }
        if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VIDEO") && !PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VIDEO")) {
            // Video follows the same rule as images, using the same user-selected permission.
            return context.checkSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
        }
        return super.isGranted(context, permission);
    }

    @Override
    public final boolean isPermanentlyDenied(@NonNull Activity activity, @NonNull String permission) {
        if (PermissionUtils.isSamePermission(permission, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
            // Counts as permanently denied only when the permission is not held and Android gives
            // no rationale to show; a first request that has never been answered can match this as
            // well.
            return activity.checkSelfPermission(permission) != 0 && !PermissionUtils.shouldShowRationale(activity, permission);
        }
        return super.isPermanentlyDenied(activity, permission);
    }
}
