/*
 * Captures Map<String, String> as a Gson type for generic deserialization.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public StringMapTypeToken() {
    }
}
