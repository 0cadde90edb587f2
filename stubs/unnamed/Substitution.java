// Stand-in: kotlin-reflect's type substitution, as unnamed/FunctionDescriptor's builder takes it; it names no member.
package unnamed;

public interface Substitution {
}
