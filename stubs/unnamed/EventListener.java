// Stand-in: the AppLog SDK's event observer, named as unnamed/CompositeEventListener names it.
package unnamed;

import org.json.JSONObject;

public interface EventListener {
    void onEventV3(String event, JSONObject params);
}
