// Stand-in: kotlin-reflect's storage manager, as unnamed/LazyValueFactory takes the one without locks.
package unnamed;

public final class StorageManager {
    public static final StorageManager NO_LOCKS = new StorageManager();
}
