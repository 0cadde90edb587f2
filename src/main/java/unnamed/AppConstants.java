package unnamed;

public final class AppConstants {
    /** Text encoding of the bundled asset files. */
    public static final String ENCODING = "UTF-8";
}
