package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Error texts by code (as a string), as the server's config may supply them; the error's own
 * message when none is set.
 */
public final class ErrorMessages {
    public static final Map<String, String> map = new ConcurrentHashMap<>();

    private ErrorMessages() {
    }

    public static String getErrorMessage(ApiError error) {
        String message = map.get("" + error.code);
        return message != null ? message : error.message;
    }
}
