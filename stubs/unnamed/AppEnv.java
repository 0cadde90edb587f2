// Stand-in: the ad SDK crash module's (npth) environment, named as unnamed/DatabaseInitTask names it: the
// application context and the app info's context (none is set here; the copy is not joined to the app).
package unnamed;

import android.content.Context;

public final class AppEnv {
    public static volatile Context context;
    public static final Info info = new Info();

    public static final class Info {
        public volatile Context context;
    }
}
