package unnamed;

/**
 * Values the update download shares between the screen, the service and the installer.
 */
public final class UpdateConstants {
    /** Authority of the app's FileProvider, set before a download starts. */
    public static String fileProviderAuthority = "";
}
