// Stand-in for XXPermissions' Android version check (not served here), named as unnamed/IntentStarter
// names it; only the member it calls: whether the typed Intent extra getters (API 33) are there.
package unnamed;

import android.os.Build;

public final class BuildVersionChecker {

    public static boolean isAtLeastApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
