/*
 * Supplies request headers; DEFAULT_CONFIG is built once from the builder's default headers.
 */
package unnamed;

import java.util.Map;

public interface HeaderProvider {
    HeaderConfig DEFAULT_CONFIG = createDefault();

    static HeaderConfig createDefault() {
        // The chained assignment sets the builder's headers and passes that same map to the
        // config; the builder is then dropped.
        Map headers = new HeaderConfig.Builder().headers = HeaderConfig.Builder.DEFAULT_HEADERS;
        return new HeaderConfig(headers);
    }

    Map<String, String> getHeaders();
}
