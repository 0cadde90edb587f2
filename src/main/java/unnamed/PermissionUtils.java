/*
 * Static permission helpers. They check a grant through ContextCompat, match permission names
 * case-insensitively, either one against another or against a list, and return the activity's
 * show-rationale answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class PermissionUtils {

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each item is cast to String, so any other element type throws. A null permission throws as
     * soon as the list has an item.
     */
    public static boolean contains(List list, String permission) {
        for (Object item : list) {
            if (permission.equalsIgnoreCase((String) item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSamePermission(String permission, String other) {
        return permission.equalsIgnoreCase(other);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
