package unnamed;

import java.util.ListIterator;

/**
 * Visits the nodes of a list through its iterator.
 */
public interface ListVisitor {

    /**
     * Receives the iterator itself, so an implementation can step either way through the list.
     */
    void visitAll(ListIterator<NamedNode> listIterator);
}
