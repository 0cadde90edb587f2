// Stand-in for the AppLog SDK's key-value store settings (com.bytedance.applog.store.kv, not served by a
// registry): unnamed/AppLogConfig only takes the default one.
package com.bytedance.applog.store.kv;

public final class KVStoreConfig {
    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig();
}
