/*
 * Adapts SerialNumberCache into a value strategy for the "udid_list" string. store and fetch both
 * go through that single key. isValid accepts only non-empty text that parses as a JSON array and
 * passes UdidUtils.isValidUdidArray. merge and isSame delegate to the cache and to DeviceUtils.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Build a simple storage for UDID list String..
 */
public final class UdidListStorage implements SerialNumberCache.ValueStrategy {

    public final SerialNumberCache cache;

    public UdidListStorage(final SerialNumberCache cache) {
        this.cache = cache;
    }

    @Override
    public final void store(Object value) {
        // The value must be a String; any other type throws ClassCastException.
        this.cache.putString("udid_list", (String) value);
    }

    @Override
    public final Object fetch() {
        return this.cache.getString("udid_list");
    }

    @Override
    public final boolean isValid(Object object) {
        boolean result = false;

        // Null or empty input returns false without any parsing.
        if (!TextUtils.isEmpty((String) object)) {
            try {

                JSONArray array = new JSONArray((String) object);
                result = UdidUtils.isValidUdidArray(array);

            } catch (JSONException exception) {
                // A parse failure is logged and yields false instead of propagating.
                LoggerFactory.getLogger().logErrorWithTagsThrowable(UdidUtils.tags, "JSON handle failed", exception);
            }
        }
        return result;
    }

    @Override
    public final Object merge(Object object1, Object object2, SerialNumberCache keyValueStore) {
        // A new UdidListStorage over keyValueStore is passed to resolve, so that strategy is bound
        // to the given store, not this.cache.
        return (String) keyValueStore.resolve((String) object1, (String) object2, new UdidListStorage(keyValueStore));
    }

    @Override
    public final boolean isSame(Object object1, Object object2) {
        return DeviceUtils.equalsOrBothEmpty((String) object1, (String) object2);
    }
}
