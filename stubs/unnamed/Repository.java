// Stand-in: kotlin-reflect's substitutable descriptor, as unnamed/CatalogSource extends it; it names no member.
package unnamed;

public interface Repository<T> {
}
