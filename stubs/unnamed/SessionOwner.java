// Stand-in for a field type of unnamed/SessionEntry (origin not known); no file calls a member.
package unnamed;

public interface SessionOwner {
}
