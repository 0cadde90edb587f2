package unnamed;

/** Events of a banner ad. */
public interface BannerAdListener extends AdListener {
}
