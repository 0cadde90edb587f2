// Stand-in for the ocean-engine AppLog SDK instance (not served here). start() keeps the config, gives
// the device an id the first time (kept in the config's store, so later starts load the same one) and
// reports the stored id, then the registered one, to the id callback, as the SDK does once its device
// registration answers. It sends no events and reads no OAID.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OceanSdk {
    public boolean localCacheEnabled;
    public ExtrasProvider extrasProvider;
    public OaidListener oaidListener;
    public IdCallback idCallback;
    public OceanInitConfig config;
    public String did;

    public void setOaidListener(OaidListener oaidListener) {
        this.oaidListener = oaidListener;
    }

    public void setIdCallback(IdCallback idCallback) {
        this.idCallback = idCallback;
    }

    public void start(Context context, OceanInitConfig config, Activity activity) {
        this.config = config;
        SharedPreferences store = config.storeFactory.open(context, "applog_" + config.appId);
        String stored = store.getString("did", "");
        did = stored.isEmpty() ? UUID.randomUUID().toString() : stored;
        store.edit().putString("did", did).apply();
        if (idCallback != null) {
            idCallback.onIdLoaded(stored, "", "");
            idCallback.onIdLoaded(!did.equals(stored), stored, did, "", "", "", "");
        }
    }
}
