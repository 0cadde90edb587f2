package unnamed

import java.util.HashSet

object SetUnions {
    /**
     * Collects the items of all sources into one set.
     * Returns null as soon as one of the sources has no items.
     */
    @JvmStatic
    fun union(sets: Iterable<SetSource>): HashSet<Item>? {
        val result = HashSet<Item>()
        for (set in sets) {
            // A source with null items makes the whole union null, discarding items already
            // collected.
            val newItems: Iterable<Item> = set.items ?: return null
            result.addAll(newItems)
        }
        return result
    }
}
