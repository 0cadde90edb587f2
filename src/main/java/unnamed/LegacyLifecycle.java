package unnamed;

/**
 * Setup a basic lifecycle
 */
@Deprecated
public interface LegacyLifecycle {
    /**
     * Two callbacks with no arguments or result, so any state stays in the implementor.
     */
    void onStart();
    void onStop();
}
