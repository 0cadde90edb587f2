// Stand-in: kotlin-reflect's receiver parameter, as unnamed/FunctionDescriptor's builder takes it; it names no member.
package unnamed;

public interface ReceiverParameter {
}
