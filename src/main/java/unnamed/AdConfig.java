package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of the ad SDK's start (AdClient.init) and the base of every load request: the ad
 * unit, who asks and where it is shown.
 */
public class AdConfig {
    /** Where the ad is shown; an activity set by the caller wins over a plain context. */
    public Context context;
    public Context activity;
    public String adUnitId;
    public String userId;

    // SDK start (InitImpl)
    public String appId;
    public String appName;
    public String channelId;
    public String deviceId;
    public String keywords;
    public String publisherDid;
    public String userValueGroup;
    public String customData;
    public List<String> needClearTaskReset = new ArrayList<>();
    public List<Object> blacklist;
    public int age;
    public int maxRetry;
    public boolean canUsePhoneState;
    public boolean debug;
    public boolean paid;
    public boolean allowShowNotify;
    public boolean useTextureView;
    public boolean allowShowPageWhenScreenLock;
    public boolean openAdnTest;
    public boolean shakeAds;
    public boolean personalAds;
    public boolean enableAnalytics;
    public boolean enableCache;
    public boolean enableAutoInit;
    public boolean loggerAvailable;
    public boolean loggerReady;
    public boolean useHttps;
    public boolean enableOaid;
    public boolean enableIpv6;

    public Context getContext() {
        return activity != null ? activity : context;
    }

    @Override
    public String toString() {
        return "AdConfig{appId=" + appId + ", appName=" + appName + ", channelId=" + channelId
                + ", userId=" + userId + ", adUnitId=" + adUnitId + ", debug=" + debug + "}";
    }
}
