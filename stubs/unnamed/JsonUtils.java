// Stand-in: the AppLog SDK's JSON helper, named as unnamed/DeviceInfoCollector names it; only the member it
// calls.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /** Puts the value under the key; a null value removes the key, a failed put leaves the object as it was. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
