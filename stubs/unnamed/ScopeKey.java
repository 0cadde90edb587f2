// Stand-in: kotlin-reflect's type substitution, as unnamed/TreeNode takes it; it names no member.
package unnamed;

public interface ScopeKey {
}
