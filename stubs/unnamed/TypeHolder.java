// Stand-in: kotlin-reflect's classifier, as unnamed/LazyValueFactory reads its type; only the member it calls.
package unnamed;

public interface TypeHolder {
    TypeInfo getTypeInfo();
}
