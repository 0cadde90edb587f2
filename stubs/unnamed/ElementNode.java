// Stand-in: kotlin-reflect's declaration descriptor, as unnamed/VisibilityFilter holds it; it names no member.
package unnamed;

public interface ElementNode {
}
