// Stand-in for the ocean-engine AppLog SDK (not served here): the holder of its shared instance.
package unnamed;

public final class OceanSdkHolder {
    public static final OceanSdk shared = new OceanSdk();
}
