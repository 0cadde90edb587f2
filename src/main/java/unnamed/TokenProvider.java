package unnamed;

import java.util.Map;

/**
 * Hands out a risk-control token (as key/value pairs) for a named action.
 */
public interface TokenProvider {
    Map<String, Object> getToken(String name);
}
