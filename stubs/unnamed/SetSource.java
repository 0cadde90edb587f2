// Stand-in: kotlin-reflect's member scope as unnamed/SetUnions reads its names; only the member its copy calls.
package unnamed;

public interface SetSource {
    Iterable<Item> getItems();
}
