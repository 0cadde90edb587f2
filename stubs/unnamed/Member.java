// Stand-in: kotlin-reflect's member descriptor, as unnamed/Executable extends it; it names no member.
package unnamed;

public interface Member {
}
