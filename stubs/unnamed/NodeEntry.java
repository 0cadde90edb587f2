// Stand-in: the kotlin-reflect descriptor that unnamed/TreeNode returns as parent and entries; it names no member.
package unnamed;

public interface NodeEntry {
}
