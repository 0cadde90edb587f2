/*
 * Pools values in groups keyed by a Poolable key. The groups sit in a circular doubly linked list
 * behind a sentinel head, ordered by most recent get. put appends a value to its key's group, and
 * a new group joins at the tail. get moves the key's group to the front and pops its newest value.
 * removeLast evicts from the least recently used group, dropping emptied groups on the way.
 * Whenever an equal key is already indexed, the passed-in key is handed back via offer().
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * Sentinel with a null key: head.next is the most recently used group and head.prev the least.
     * In an empty map, head links to itself.
     */
    public final Node<K, V> head = new Node<>(null);
    public final HashMap keyIndex = new HashMap();

    public final void put(K key, V value) {
        Node node = (Node) this.keyIndex.get(key);
        if (node == null) {
            Node node2 = new Node(key);
            node2.next = node2;
            node2.prev = node2;
            Node<K, V> node3 = this.head;
            // Splices the new node in just before head, at the least recently used end, so a put
            // alone never makes a group recent.
            node2.prev = node3.prev;
            node2.next = node3;
            node3.prev = node2;
            node2.prev.next = node2;
            this.keyIndex.put(key, node2);
            node = node2;
        } else {
            // An equal key is already indexed, so the caller's key is released through offer() and
            // the stored node keeps its own key.
            key.offer();
        }
        if (node.values == null) {
            node.values = new ArrayList();
        }
        node.values.add(value);
    }

    @Nullable
    public final V get(K key) {
        HashMap map = this.keyIndex;
        Node node = (Node) map.get(key);
        if (node == null) {
            node = new Node(key);
            map.put(key, node);
        } else {
            key.offer();
        }
        // Unlinks the node. For a node just created by get this changes nothing, because the node
        // links only to itself.
        Node node2 = node.prev;
        node2.next = node.next;
        node.next.prev = node2;
        // Reinserts the node right after head, making this group the most recently used.
        Node<K, V> node3 = this.head;
        node.prev = node3;
        Node<K, V> node4 = node3.next;
        node.next = node4;
        node4.prev = node;
        node.prev.next = node;
        ArrayList<V> arrayList = node.values;
        int size = arrayList != null ? arrayList.size() : 0;
        // Values leave from the end of the list, last in first out. An absent or empty list yields
        // null, but the group stays linked and indexed.
        V vRemove = size > 0 ? (V) node.values.remove(size - 1) : null;
        return vRemove != null ? vRemove : null;
    }

    @Nullable
    public final V removeLast() {
        Node<K, V> node = this.head;
        Node<K, V> node2 = node.prev;
        // Walks from the tail toward head. Example: with head→A→B→head, where B is empty and A
        // holds one value, B is unlinked, removed from the index and its key offered, then A's
        // value is returned.
        while (!node2.equals(node)) {
            ArrayList<V> arrayList = node2.values;
            int size = arrayList != null ? arrayList.size() : 0;
            V vRemove = size > 0 ? (V) node2.values.remove(size - 1) : null;
            if (vRemove != null) {
                return vRemove;
            }
            Node<K, V> node3 = node2.prev;
            node3.next = node2.next;
            node2.next.prev = node3;
            this.keyIndex.remove(node2.key);
            node2.key.offer();
            // node2.prev still points to the previous node after the unlink, because only the
            // neighbours' pointers were rewritten.
            node2 = node2.prev;
        }
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        Node<K, V> node = this.head;
        Node node2 = node.next;
        boolean z = false;
        while (!node2.equals(node)) {
            z = true;
            sb.append('{');
            sb.append(node2.key);
            sb.append(':');
            ArrayList<V> arrayList = node2.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
            node2 = node2.next;
        }
        // Trims the trailing ", " only when a group was printed. For example, one key k with 2
        // values gives "GroupedLinkedMap( {k:2} )", while an empty map gives "GroupedLinkedMap(
        // )".
        if (z) {
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }

    public static final class Node<K, V> {
        public final K key;

        public Node<K, V> next;

        public Node<K, V> prev;
        /**
         * Created lazily on the first put, so a node made only by get keeps null here.
         */
        public ArrayList values;

        public Node() {
            this(null);
        }

        /**
         * Self-links the new node so the unlink steps in get work even before it is inserted.
         */
        public Node(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }
    }
}
