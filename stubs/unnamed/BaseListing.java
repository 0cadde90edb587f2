// Stand-in: kotlin-reflect's classifier descriptor, as unnamed/Bounded and others extend it; it names no member.
package unnamed;

public interface BaseListing {
}
