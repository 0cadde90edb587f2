package unnamed;

/** An ad SDK behind the app's ad calls: start it, then load each format. */
public interface AdFramework {
    void addTrackListener(TrackListener trackListener);

    void init(AdLoadParams param);

    boolean isInit();

    AdShowable loadInterstitialFullAd(InterstitialRequest param);

    AdViewShowable loadSplashAd(SplashAdConfig param);

    RewardedVideoAd loadRewardedVideoAd(RewardedVideoParams param);

    NativeAd loadNativeAd(NativeAdRequest param);

    BannerAd loadBannerAd(BannerAdParams param);

    InterstitialAd loadInterstitialAd(DefaultAdapter param);

    FullScreenAd loadFullScreenVideoAd(DefaultTask param);
}
