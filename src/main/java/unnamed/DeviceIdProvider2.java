/*
 * Gives a persistent identifier: reads "cdid" from the key-value store passed as the first
 * argument and, if it is missing or empty, generates a random UUID, stores it and returns it.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.UUID;

public final class DeviceIdProvider2 {
    public static final Function4 cdidProvider = new Function4(1) {
        @Override
        public final Object compute(Object[] args) {
            IKVStore store = (IKVStore) args[0];
            String value = store.getString("cdid", "");
            if (TextUtils.isEmpty(value)) {
                value = UUID.randomUUID().toString();
                store.putString("cdid", value);
            }
            return value;
        }
    };

}
