// Stand-in: kotlin-reflect's substituted descriptor, as unnamed/TypedDescriptor returns it; it names no member.
package unnamed;

public interface AdResult {
}
