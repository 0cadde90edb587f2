// Stand-in: the kotlin-reflect type that unnamed/TreeNode.getBounds returns; it names no member.
package unnamed;

public interface NodeBounds {
}
