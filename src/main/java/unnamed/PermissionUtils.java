package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class PermissionUtils {

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean contains(List list, String permission) {
        for (Object item : list) {
            if (permission.equalsIgnoreCase((String) item)) {
                return true;
            }
        }
        return false;
    }
}
