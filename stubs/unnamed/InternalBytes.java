// Stand-in: the shaded protobuf's internal byte helpers, as unnamed/LazyStringList reads the empty array.
package unnamed;

public final class InternalBytes {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
