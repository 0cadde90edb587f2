// Stand-in: the AppLog SDK's device id helpers, named as unnamed/DeviceIdProvider and UdidListStorage name
// them; only the members they use.
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class UdidUtils {
    public static final List<String> tags = Collections.singletonList("UdidUtils");

    public static boolean hasPhoneStatePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /** A udid list holds at least one entry, each of them a JSON object. */
    public static boolean isValidUdidArray(JSONArray array) {
        if (array.length() == 0) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i) == null) {
                return false;
            }
        }
        return true;
    }
}
