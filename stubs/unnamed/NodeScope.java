// Stand-in: kotlin-reflect's member scope, as unnamed/TreeNode returns it; it names no member.
package unnamed;

public interface NodeScope {
}
