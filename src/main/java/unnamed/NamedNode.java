/*
 * Contract for a node that has a name and can be linked using two lists of nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    String getName();

    void linkNodes(List<NamedNode> list, List<NamedNode> list2);
}
