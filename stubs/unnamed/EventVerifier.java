// Stand-in: the AppLog SDK's event verifier, named as unnamed/EventVerifyTask names it.
package unnamed;

import org.json.JSONObject;

public interface EventVerifier {
    boolean verify(String event, JSONObject params);
}
