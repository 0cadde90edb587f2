package unnamed;

/**
 * Holds the app's exit listener; the Application sets it when it starts.
 */
public final class AppExitHandler {

    public interface ExitListener {
    }

    public static ExitListener listener;
}
