// Stand-in: kotlin-reflect's descriptor visibility, as unnamed/Visibility returns it; it names no member.
package unnamed;

public interface VisibilityValue {
}
