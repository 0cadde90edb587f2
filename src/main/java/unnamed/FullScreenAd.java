package unnamed;

/** A full-screen video ad. */
public interface FullScreenAd extends AdShowable {
}
