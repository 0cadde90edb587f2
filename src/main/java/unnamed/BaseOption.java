package unnamed;

/**
 * An option object handed to WebHelper's builder (decodeFormat); the web helper reads no member of it.
 */
public class BaseOption {
}
