package unnamed;

import java.util.List;

/**
 * An empty subclass keeps List<Integer> in its generic superclass, readable despite erasure.
 */
class IntegerListToken extends TypeHolder<List<Integer>> {
}
