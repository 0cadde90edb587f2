package unnamed;

import android.util.Base64;

/**
 * Standard Base64 encoding without line breaks (decoding is Base64Decoder.decode).
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
