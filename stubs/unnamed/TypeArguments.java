// Stand-in: kotlin-reflect's type arguments, as unnamed/Bounded returns them; it names no member.
package unnamed;

public interface TypeArguments {
}
