// Stand-in for the ocean-engine AppLog SDK (not served here): the observer of the device ids. The SDK
// first reports the ids it has stored, then the ids its device registration gives.
package unnamed;

import org.json.JSONObject;

public interface IdCallback {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteConfigLoaded(JSONObject config, boolean success);

    void onIdLoaded(boolean changed, String oldDid, String newDid, String oldIid, String newIid,
                    String oldSsid, String newSsid);
}
