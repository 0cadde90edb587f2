package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the channel key a packaging step may append to the end of the APK: the key bytes, their
 * length (2 bytes, little-endian) and the 8-byte marker MAGIC, in that order.
 */
public final class ApkTailReader {
    public static final byte[] MAGIC = "WCHANNEL".getBytes(StandardCharsets.US_ASCII);

    private ApkTailReader() {
    }

    public static boolean hasMagic(byte[] tail) {
        return Arrays.equals(tail, MAGIC);
    }

    public static short readShort(RandomAccessFile file) throws IOException {
        int low = file.read();
        int high = file.read();
        if ((low | high) < 0) {
            throw new IOException("end of file");
        }
        return (short) ((high << 8) | low);
    }
}
