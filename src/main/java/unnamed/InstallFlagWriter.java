/*
 * Runnable that records in the application's key-value store that installation has started, by
 * setting the _install_started_v2 flag to true.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

public final class InstallFlagWriter implements Runnable {
    public final Context context;

    public InstallFlagWriter(Application application) {
        this.context = application;
    }

    @Override
    public final void run() {
        // The store is looked up from the application context each time run executes.
        IKVStore store = (IKVStore) KvStoreFactory.Provider.get(this.context);
        store.putBoolean("_install_started_v2", true);
    }
}
