// Stand-in: the member-scope computation that unnamed/LazyValueFactory hands to its scope; it keeps the factory.
package unnamed;

public final class LazyValueComputation {
    public final LazyValueFactory factory;

    public LazyValueComputation(LazyValueFactory factory) {
        this.factory = factory;
    }
}
