// Stand-in: kotlin-reflect's modality, as unnamed/FunctionDescriptor's builder takes it; it names no member.
package unnamed;

public interface Modality {
}
