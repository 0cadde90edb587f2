/*
 * Holds settings: an app id and channel fixed at construction, mutable flags and limits, a
 * blocked-event set and a store factory, and derives the database file name from the app id.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;

public final class AppLogConfig {
    public final String appId;
    public String serverUrl;
    public final String channel;
    public boolean autoStart = true;
    public int logLevel = 0;
    public boolean encryptEnabled = true;
    public boolean abEnabled = true;
    public boolean debugMode = false;
    public boolean clearOnStart = false;
    public boolean useGzip = false;
    public boolean useHttps = false;
    public boolean sessionEnabled = true;
    public boolean trackLaunch = false;
    public boolean trackEnabled = false;
    public boolean cacheEnabled;
    public int maxRetry = 0;
    /**
     * Raw HashSet with an initial capacity of 4, so its element type is decided by the code that
     * fills it.
     */
    public final HashSet blockedEvents = new HashSet(4);
    public final KVStoreConfig kvConfig = KVStoreConfig.DEFAULT_CONFIG;
    public final boolean allowLocalCache;
    public final boolean allowTrace;
    public final boolean allowSync;
    public StoreFactories storeFactory;

    /**
     * The three allow flags are final and set to true here, so they are true for every instance.
     */
    public AppLogConfig(@NonNull String appId, @NonNull String channel) {
        this.allowLocalCache = true;
        this.allowTrace = true;
        this.allowSync = true;
        this.appId = appId;
        this.channel = channel;
    }

    public final String getDbPath() {
        String dbPath = null;
        if (TextUtils.isEmpty(null)) {
            dbPath = DeviceUtils.toStringOrEmpty(this.appId) + "@bd_tea_agent.db";
        }

        return dbPath;
    }
}
