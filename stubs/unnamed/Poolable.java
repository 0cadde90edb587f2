// Stand-in for Glide's pooled-key type (package-private in the served Glide), named as
// unnamed/GroupedLinkedMap names it; only the member it calls: hand the key back to its pool.
package unnamed;

public interface Poolable {
    void offer();
}
