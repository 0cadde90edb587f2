/*
 * Combines several listing roles and exposes bounded items plus an active flag.
 */
package unnamed;

import java.util.List;

public interface CatalogSource extends BaseListing, Visibility, Sortable, Repository<CatalogSource> {
    List<Bounded> getItems();

    boolean isActive();
}
