/*
 * Mutable holder that pairs a name and an enabled flag with a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public final class ConfigData {
    public String name;
    public boolean enabled;
    public JSONObject json;
}
