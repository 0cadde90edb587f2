// Stand-in: the four annotation keys that unnamed/ProviderListSupplier looks up; each is a key of its own.
package unnamed;

public final class CoroutineAnnotations {
    public static final Object KEY_ONE = new Object();
    public static final Object KEY_TWO = new Object();
    public static final Object KEY_THREE = new Object();
    public static final Object KEY_FOUR = new Object();
}
