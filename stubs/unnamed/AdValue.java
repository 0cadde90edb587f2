// Stand-in: kotlin-reflect's constant value, as unnamed/TypedDescriptor returns it; it names no member.
package unnamed;

public interface AdValue {
}
