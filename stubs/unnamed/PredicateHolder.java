// Stand-in: kotlin-reflect's depth-first walk, as unnamed/PredicateFilter extends its node handler.
package unnamed;

public final class PredicateHolder {
    public abstract static class Predicate2 {
        public abstract boolean test(Object node);

        public abstract Object getResult();
    }
}
