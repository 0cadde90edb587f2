// Stand-in: the AppLog SDK's device id source, named as unnamed/DeviceIdProvider names it.
package unnamed;

public final class DeviceIdentifiers {
    public interface Provider {
        String getDeviceId();
    }
}
