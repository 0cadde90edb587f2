// Stand-in: the kotlin-reflect kind that unnamed/TreeNode.getKind returns; it names no member.
package unnamed;

public interface NodeKind {
}
