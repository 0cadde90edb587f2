// Stand-in: the AppLog SDK's Android id source, named as unnamed/AndroidIdProvider names it.
package unnamed;

public final class IdSource {
    public interface Provider {
        String getAndroidId();
    }
}
