// Stand-in: kotlin-reflect's lazily computed member scope, as unnamed/LazyValueFactory builds it; it keeps its parts.
package unnamed;

public final class LazyScope {
    public final StorageManager storageManager;
    public final LazyValueComputation computation;

    public LazyScope(StorageManager storageManager, LazyValueComputation computation) {
        this.storageManager = storageManager;
        this.computation = computation;
    }
}
