/*
 * IOException whose message ends with the status, as in "failed, status code: 404".
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String message, int statusCode, @Nullable IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
