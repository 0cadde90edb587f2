/*
 * Declares a tree node contract that joins SplashEvent and CatalogSource. It gives access to the
 * node's place in the tree and its scopes and attributes. Its type is available both directly and
 * through a holder, along with flags such as enabled, inline, dirty and leaf.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TreeNode extends SplashEvent, CatalogSource {
    boolean isEnabled();

    Collection<TreeNode> getSiblings();

    TreeNode getOwner();

    @Override
    NodeKind getKind();

    @Override
    VisibilityValue getVisibility();

    boolean isInline();

    @Override
    List<NodeParameter> getParameters();

    Collection<NodeAttribute> getAttributes();

    boolean hasValue();

    boolean isDirty();

    NodeScope getPrimary();

    NodeScope getScope(ScopeKey key);

    NodeScope getSecondary();

    NodeScope getTertiary();

    NodeBounds getBounds();

    ValueHolder<NodeType> getTypeHolder();

    @Override
    NodeType getType();

    TreeNode getRoot();

    NodeEntry getParent();

    boolean isLeaf();

    NodeAttribute getMainAttribute();

    List<NodeEntry> getEntries();
}
