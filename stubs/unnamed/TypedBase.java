// Stand-in: kotlin-reflect's typed descriptor, as unnamed/TypedDescriptor extends it; only the member it narrows.
package unnamed;

public interface TypedBase {
    Object getType();
}
