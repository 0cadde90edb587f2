// Stand-in for the ocean-engine AppLog SDK (not served here): its init config, the app id and channel
// with the switches OceanengineAppLog sets.
package unnamed;

public final class OceanInitConfig {
    public final String appId;
    public final String channel;
    public StoreFactories storeFactory = StoreFactories.DEFAULT;
    public boolean logEnabled;
    public boolean autoStart;
    public boolean encryptionEnabled;
    public boolean abTestEnabled;
    public boolean protectionEnabled;
    public int maxRetry;
    public boolean useHttps;
    public boolean useGzip;
    public boolean sessionEnabled;
    public boolean trackEventEnabled;
    public boolean oaidEnabled;

    public OceanInitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
