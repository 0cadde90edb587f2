package unnamed;

/** A plain interstitial load request (DefaultAdapter). */
public class AdapterBase extends AdConfig {
}
