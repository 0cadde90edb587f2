// Stand-in: the kotlin-reflect holder that unnamed/TreeNode.getTypeHolder returns; it names no member.
package unnamed;

public interface ValueHolder<T> {
}
