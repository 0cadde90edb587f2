/*
 * A lazily created singleton that passes each call unchanged to one AdFramework, an ADImpl made
 * together with it. Tracking listeners, start-up, the started check and every format's load all
 * reach that same instance, so any state they share lives in ADImpl.
 */
package unnamed;

import com.dravator.sdk.ad.impl.ADImpl;

/** The app's entry to the ad SDK: one ADImpl (GroMore mediation) behind every ad call. */
public final class AdClient {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AdClient instance;

    /**
     * Made once per AdClient, so the whole process shares one ADImpl.
     */
    private final AdFramework framework = new ADImpl();

    public static AdClient getInstance() {
        // The outer check skips the lock once the instance exists. The inner one, under the lock,
        // stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (AdClient.class) {
                if (instance == null) {
                    instance = new AdClient();
                }
            }
        }
        return instance;
    }

    public void addTrackListener(TrackListener trackListener) {
        framework.addTrackListener(trackListener);
    }

    public void init(AdLoadParams params) {
        framework.init(params);
    }

    public boolean isInit() {
        return framework.isInit();
    }

    public AdViewShowable loadSplashAd(SplashAdConfig config) {
        return framework.loadSplashAd(config);
    }

    public RewardedVideoAd loadRewardedVideoAd(RewardedVideoParams params) {
        return framework.loadRewardedVideoAd(params);
    }

    public AdShowable loadInterstitialFullAd(InterstitialRequest request) {
        return framework.loadInterstitialFullAd(request);
    }

    public NativeAd loadNativeAd(NativeAdRequest request) {
        return framework.loadNativeAd(request);
    }

    public BannerAd loadBannerAd(BannerAdParams params) {
        return framework.loadBannerAd(params);
    }

    public FullScreenAd loadFullScreenVideoAd(DefaultTask task) {
        return framework.loadFullScreenVideoAd(task);
    }

    public InterstitialAd loadInterstitialAd(DefaultAdapter adapter) {
        return framework.loadInterstitialAd(adapter);
    }
}
