/*
 * A LinkedNode subtype that adds a public forward link to another ChainedItem.
 */
package unnamed;

public class ChainedItem extends LinkedNode {
    public ChainedItem next;
}
