package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes OkHttp's request and response log lines to the app's logger.
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        AppLogger.logMessage("OkHttp", message);
    }
}
