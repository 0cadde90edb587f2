// Stand-in: the AppLog SDK's event report listener, named as unnamed/ListenerFanOut names it.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventReportListener {
    void onStringEvent(String event1, String event2, String event3);

    void onJsonEvent(JSONObject json, boolean isError);

    void onReportEvent(boolean error, String eventName, String platform, String adPosType, String adFlag, String json, String token) throws JSONException;
}
