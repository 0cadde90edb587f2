package unnamed;

/** A banner load request. */
public class BannerAdParams extends AdConfig {
}
