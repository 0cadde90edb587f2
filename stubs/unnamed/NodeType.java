// Stand-in: kotlin-reflect's simple type, as unnamed/TreeNode returns it; it names no member.
package unnamed;

public interface NodeType {
}
