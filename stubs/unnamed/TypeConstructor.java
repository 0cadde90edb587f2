// Stand-in: kotlin-reflect's type constructor, as unnamed/Bounded returns it; it names no member.
package unnamed;

public interface TypeConstructor {
}
