// Stand-in: the AppLog SDK's key-value store provider, named as unnamed/InstallFlagWriter names it; the store
// is a private SharedPreferences file that StoreFactories opens.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.store.kv.IKVStore;

public final class KvStoreFactory {
    public static final class Provider {
        public static IKVStore get(Context context) {
            SharedPreferences preferences = StoreFactories.DEFAULT.open(context, "applog_kv");
            return new IKVStore() {
                @Override
                public String getString(String key, String defaultValue) {
                    return preferences.getString(key, defaultValue);
                }

                @Override
                public void putString(String key, String value) {
                    preferences.edit().putString(key, value).apply();
                }

                @Override
                public long getLong(String key, long defaultValue) {
                    return preferences.getLong(key, defaultValue);
                }

                @Override
                public void putLong(String key, long value) {
                    preferences.edit().putLong(key, value).apply();
                }

                @Override
                public void putBoolean(String key, boolean value) {
                    preferences.edit().putBoolean(key, value).apply();
                }
            };
        }
    }
}
