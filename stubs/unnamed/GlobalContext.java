// Stand-in: the ad SDK's global application context, named as unnamed/NetworkStateTask names it (none is set
// here; the copy is not joined to the app).
package unnamed;

import android.content.Context;

public final class GlobalContext {
    public static volatile Context appContext;
}
