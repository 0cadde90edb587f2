/*
 * Fills a JSON object with one of two groups of device data, picked by the mode each constructor
 * fixes. Mode 0 holds a Context and writes language, region and time zone fields. Mode 1 holds a
 * DeviceConfig and copies stored ids and the register time from its key-value store. getKey
 * returns "Locale" for mode 0 and "ServerId" otherwise. parseJson returns true on success and
 * rethrows any failure unwrapped, including a checked JSONException.
 */
package unnamed;

import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class DeviceInfoCollector extends ConfigItem {
    /**
     * Holds a Context in mode 0 or a DeviceConfig in mode 1, and parseJson casts it to match the
     * mode.
     */
    public final Object source;
    public final int mode;

    public DeviceInfoCollector(Context context) {
        super(true, true);
        source = context;
        mode = 0;
    }

    @Override
    public final String getKey() {
        // Any mode other than 0 yields "ServerId".
        switch (mode) {
            case 0:
                return "Locale";
            default:
                return "ServerId";
        }
    }

    @Override
    public final boolean parseJson(JSONObject json) {
        try {
            int mode = this.mode;
            Object source = this.source;
            switch (mode) {
                case 0:
                    Context context = (Context) source;
                    JsonUtils.put(json, "language", context.getResources().getConfiguration().locale.getLanguage());
                    // The raw offset is in milliseconds, so dividing by 3,600,000 gives whole
                    // hours truncated toward zero: UTC+5:30 is 19,800,000 ms and becomes 5, and
                    // +14 is clamped to 12.
                    int offsetHours = TimeZone.getDefault().getRawOffset() / 3600000;
                    if (offsetHours < -12) {
                        offsetHours = -12;
                    }
                    if (offsetHours > 12) {
                        offsetHours = 12;
                    }
                    json.put("timezone", offsetHours);
                    JsonUtils.put(json, "region", Locale.getDefault().getCountry());
                    // Unlike timezone, tz_offset is the offset in effect now, including daylight
                    // saving, in seconds: UTC+1 during summer time gives 7200.
                    TimeZone timeZone = Calendar.getInstance().getTimeZone();
                    JsonUtils.put(json, "tz_name", timeZone.getID());
                    json.put("tz_offset", timeZone.getOffset(System.currentTimeMillis()) / 1000);
                    return true;
                default:
                    DeviceConfig config = (DeviceConfig) source;
                    IKVStore store = config.store;
                    String deviceId = store.getString("device_id", null);
                    JsonUtils.put(json, "device_id", deviceId);
                    String bdDid = store.getString("bd_did", null);
                    JsonUtils.put(json, "bd_did", bdDid);
                    String installId = store.getString("install_id", null);
                    // The ssid key is per app: "ssid_" followed by the appId from the config's
                    // settings.
                    String ssid = store.getString(CoreDataHandler.newStringBuilder("ssid_").append(config.settings.appId).toString(), null);
                    JsonUtils.put(json, "install_id", installId);
                    JsonUtils.put(json, "ssid", ssid);
                    long registerTime = 0;
                    // One valid id out of device_id or bd_did is enough, but install_id and ssid
                    // must both be valid. If the check fails while the stored value is already 0,
                    // nothing is written and 0 is reported.
                    long storedRegisterTime = store.getLong("register_time", 0);
                    // the stored register time is only reported while all ids are valid; otherwise it is reset
                    if ((!DeviceUtils.isValidId(installId) || (!DeviceUtils.isValidId(deviceId) && !DeviceUtils.isValidId(bdDid)) || !DeviceUtils.isValidId(ssid)) && storedRegisterTime != 0) {
                        store.putLong("register_time", 0);
                    } else {
                        registerTime = storedRegisterTime;
                    }
                    json.put("register_time", registerTime);
                    return true;
            }
        } catch (Throwable thrown) {
            // json.put throws the checked JSONException, and rethrow passes it on without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public DeviceInfoCollector(DeviceConfig source) {
        visible = true;
        animated = false;
        changed = false;
        // Mode 1 makes parseJson cast source to DeviceConfig and report the stored ids.
        this.source = source;
        mode = 1;
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
