package unnamed;

/**
 * The APK has no readable v2 signing block.
 */
public class ApkSigningException extends Exception {
    public ApkSigningException(String message) {
        super(message);
    }
}
