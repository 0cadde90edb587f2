// Stand-in: kotlin-reflect's type parameter, as unnamed/TreeNode lists it; it names no member.
package unnamed;

public interface NodeParameter {
}
