// Stand-in: the ad SDK crash module's (npth) manager, named as unnamed/DatabaseInitTask names it: the shared
// instance with its context and monitor.
package unnamed;

import android.content.Context;

public final class SdkManager {
    public static volatile SdkManager instance;
    public final Context context;
    public final Monitor monitor = new Monitor();

    public SdkManager(Context context) {
        this.context = context;
    }
}
