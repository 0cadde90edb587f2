package unnamed;

/** A network's own app id and ad unit. */
public class AdPlatformConfig {
    public String appId;
    public String adUnitId;
}
