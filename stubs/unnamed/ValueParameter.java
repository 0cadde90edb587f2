// Stand-in: kotlin-reflect's value parameter, as unnamed/FunctionDescriptor's builder takes it; it names no member.
package unnamed;

public interface ValueParameter {
}
