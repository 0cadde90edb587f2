package unnamed;

/**
 * Base of every ad listener: the ad gates (WadAdManager.checkRuntime and the per-type checks) and
 * a failed show report a refusal here, as an ErrorCode code.
 */
public interface AdCallback2 {
    default void onError(int code) {
    }
}
