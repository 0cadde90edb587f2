package unnamed;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

import java.util.Map;

/** A splash-ad load request. */
public class SplashAdConfig extends AdConfig {
    /** Load timeout, ms. */
    public int timeout;
    /** The networks' own units to try first, per platform. */
    public Map<AdPlatform, AdPlatformConfig> platformConfigs;
    public int width;
    public int height;
    public SplashAdListener listener;
}
