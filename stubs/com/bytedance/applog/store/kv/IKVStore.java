// Stand-in for the AppLog SDK's key-value store (com.bytedance.applog.store.kv, not served by a registry):
// the reads and writes its copies in unnamed/ make.
package com.bytedance.applog.store.kv;

public interface IKVStore {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    void putBoolean(String key, boolean value);
}
