package unnamed;

/** A plain interstitial ad. */
public interface InterstitialAd extends AdShowable {
}
