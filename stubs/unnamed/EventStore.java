// Stand-in: the AppLog SDK's event store, named as unnamed/EventVerifyTask names it: the verifier and which
// events are verified.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class EventStore {
    public EventVerifier verifier;
    public final ConcurrentHashMap<String, Boolean> verified = new ConcurrentHashMap<>();

    public void setVerified(String event, boolean value) {
        verified.put(event, value);
    }
}
