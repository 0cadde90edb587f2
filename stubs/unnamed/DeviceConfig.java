// Stand-in: the AppLog SDK's device settings, named as unnamed/DeviceInfoCollector and GaidCollector name
// them; only the members they read.
package unnamed;

import com.bytedance.applog.store.kv.IKVStore;

public class DeviceConfig {
    public AppLogConfig settings;
    public IKVStore store;
}
