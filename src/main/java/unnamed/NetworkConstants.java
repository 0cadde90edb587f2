/*
 * One constant, -1 for no network; the private constructor blocks instances.
 */
package unnamed;

/**
 * Network state values.
 */
public final class NetworkConstants {
    public static final int NOT_AVAILABLE = -1;

    private NetworkConstants() {
    }
}
