// Stand-in: kotlin-reflect's declaration descriptor, as unnamed/Visibility extends it; it names no member.
package unnamed;

public interface Declaration {
}
