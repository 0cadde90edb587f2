// Stand-in: kotlin-reflect's member descriptor, as unnamed/CatalogSource extends it; it names no member.
package unnamed;

public interface Sortable {
}
