package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/** An interstitial (full-screen) load request. */
public class InterstitialRequest extends AdConfig {
    public AdOrientation orientation = AdOrientation.VERTICAL;
    public boolean enabled;
    public boolean fullScreen;
    public boolean bidNotify;
    /** Extra values handed to each network, per platform. */
    public Map<AdPlatform, Map<String, Object>> conf = new HashMap<>();
    public AdListener listener;
}
