/*
 * List value whose toMap passes its own items to an IntMappedValue typed as Integer to Integer.
 */
package unnamed;

import java.util.List;

public final class IntPairList extends ListValue {

    public IntPairList(List list) {
        super(list);
    }

    @Override
    public final MappedValue<Integer, Integer> toMap() {
        return new IntMappedValue((List) this.items);
    }
}
