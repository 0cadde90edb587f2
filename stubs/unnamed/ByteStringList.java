// Stand-in: the shaded protobuf's lazy string list interface, as unnamed/LazyStringList implements it.
package unnamed;

import java.util.List;

public interface ByteStringList extends List {
    UnmodifiableStringList getUnmodifiableView();

    void add(ByteString element);

    LazyEntry getByteString(int index);

    List<?> getUnderlyingElements();
}
