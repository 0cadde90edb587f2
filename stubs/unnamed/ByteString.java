// Stand-in: the shaded protobuf's byte string over an array, as unnamed/LazyStringList builds it.
package unnamed;

public final class ByteString extends LazyEntry {
    public ByteString(byte[] bytes) {
        super(bytes);
    }
}
