// Stand-in: the mediation SDK's Kuaishou adapter splash, named as unnamed/SplashAdAttacher names it; only the members its copies call.
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;

public final class KsSplashAdapter {
    private KsSplashAdapter() {
    }

    public static class SplashAdHolder {
        public KsSplashScreenAd splashAd;
    }
}
