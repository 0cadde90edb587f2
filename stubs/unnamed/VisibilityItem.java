// Stand-in: kotlin-reflect's member descriptor with a visibility, as unnamed/VisibilityFilter tests it.
package unnamed;

public interface VisibilityItem extends Visibility {
}
