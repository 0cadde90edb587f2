// Stand-in: the AppLog SDK's report observer, named as unnamed/CompositeEventListener names it.
package unnamed;

import org.json.JSONObject;

public interface JsonListener {
    void onJsonReceived(JSONObject json);

    void onJsonSent(JSONObject json);

    void onJsonFailed(JSONObject json);
}
