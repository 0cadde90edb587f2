// Stand-in: kotlin-reflect's callable kind, as unnamed/FunctionDescriptor's builder takes it; it names no member.
package unnamed;

public interface Kind {
}
