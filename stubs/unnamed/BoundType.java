// Stand-in: kotlin-reflect's upper-bound type, as unnamed/Bounded lists it; it names no member.
package unnamed;

public interface BoundType {
}
