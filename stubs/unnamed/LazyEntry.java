// Stand-in: the shaded protobuf's byte string, as unnamed/LazyStringList reads an entry; it keeps UTF-8 bytes.
package unnamed;

import java.nio.charset.StandardCharsets;

public class LazyEntry {
    public static final ByteString EMPTY = new ByteString(InternalBytes.EMPTY_BYTE_ARRAY);

    private final byte[] bytes;

    LazyEntry(byte[] bytes) {
        this.bytes = bytes;
    }

    public String getString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** True when the bytes are well-formed UTF-8, so the decoded string can replace the entry. */
    public boolean isCacheable() {
        return DeviceUtils.findMalformedUtf8Index(bytes, 0, bytes.length) == 0;
    }
}
