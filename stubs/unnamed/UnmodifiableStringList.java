// Stand-in: the shaded protobuf's read-only string list view, as unnamed/LazyStringList hands it out.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements RandomAccess {
    private final ByteStringList list;

    public UnmodifiableStringList(ByteStringList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return (String) list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
