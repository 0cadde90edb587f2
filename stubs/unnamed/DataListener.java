// Stand-in: the AppLog SDK's data observer, named as unnamed/CompositeEventListener names it.
package unnamed;

import org.json.JSONObject;

public interface DataListener {
    void onDataChanged(JSONObject data, boolean changed);

    void onDataEvent(String event, JSONObject data);

    void onDataLoaded(JSONObject data);
}
