package unnamed;

/**
 * An error of a server call: the code (see ErrorCode, or the business code the server sends) and
 * its message. Throwable so that parsing code can throw it into its own catch.
 */
public class ApiError extends RuntimeException {
    public final int code;
    public final String message;

    public ApiError(String message, int code) {
        super(message);
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "ApiError{code=" + code + ", message=" + message + "}";
    }
}
