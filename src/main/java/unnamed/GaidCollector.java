/*
 * Config item with the key "Gaid" that keeps a device config; parseJson returns true without
 * reading the JSON, and the constructor does not store the context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class GaidCollector extends ConfigItem {
    public final DeviceConfig deviceInfo;

    @Override
    public boolean parseJson(JSONObject jSONObject) {
        return true;
    }

    public GaidCollector(Context context, DeviceConfig deviceInfo) {
        super(false, false);
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getKey() {
        return "Gaid";
    }
}
