// Stand-in: kotlin-reflect's member descriptor, as unnamed/CatalogSource extends it; only the members TreeNode redeclares.
package unnamed;

import java.util.List;

public interface Sortable {
    NodeKind getKind();

    List<NodeParameter> getParameters();

    NodeType getType();
}
