package unnamed;

/**
 * Two values returned together (for example the APK signing block and its offset).
 */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
