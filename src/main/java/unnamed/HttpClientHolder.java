/*
 * Shares one OkHttpClient with default settings, created when the class loads.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public static final OkHttpClient CLIENT = new OkHttpClient();
}
