// Stand-in: the kotlin-reflect descriptor that unnamed/TreeNode lists as attributes; it names no member.
package unnamed;

public interface NodeAttribute {
}
