package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdOrientation;
import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.HashMap;
import java.util.Map;

/** A rewarded-video load request. */
public class RewardedVideoParams extends AdConfig {
    public boolean autoLoad;
    public AdOrientation orientation = AdOrientation.VERTICAL;
    /** Extra values handed to each network, per platform. */
    public final Map<AdPlatform, Map<String, Object>> platformParams = new HashMap<>();
    public float ratio;
    public float volume;
    public boolean bidNotify;
    public RewardedVideoListener listener;
}
