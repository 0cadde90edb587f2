// Stand-in for Glide's header set and its builder (their constructor and default map are not public in
// the served Glide), named as unnamed/HeaderProvider names them; only the members it uses. The default
// headers carry the system's HTTP user agent when it has one.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HeaderConfig {
    public final Map headers;

    public HeaderConfig(Map headers) {
        this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
    }

    public static final class Builder {
        public static final Map DEFAULT_HEADERS = defaultHeaders();

        public Map headers = DEFAULT_HEADERS;

        private static Map defaultHeaders() {
            Map<String, String> headers = new HashMap<>();
            String userAgent = System.getProperty("http.agent");
            if (userAgent != null && !userAgent.isEmpty()) {
                headers.put("User-Agent", userAgent);
            }
            return Collections.unmodifiableMap(headers);
        }
    }
}
