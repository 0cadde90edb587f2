package unnamed;

/**
 * Outcome of one server call: either data (possibly null on success) or an error.
 * Callers test error first; builder() hands out an empty result to fill in.
 */
public class ApiResult<T> {
    public ApiError error;
    public T data;

    public ApiResult() {
    }

    public ApiResult(T data) {
        this.data = data;
    }

    public ApiResult(ApiError error) {
        this.error = error;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static final class Builder<T> {
        public final ApiResult<T> result = new ApiResult<>();
    }
}
