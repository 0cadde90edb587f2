package unnamed;

/**
 * Base of every ad listener: the ad gates (WadAdManager.checkRuntime and the per-type checks)
 * report a refusal as an ErrorCode code, and an ad that cannot be shown (for instance the context
 * is not an Activity) reports the error.
 */
public interface AdCallback2 {
    default void onError(int code) {
    }

    default void onException(ApiError error) {
    }
}
