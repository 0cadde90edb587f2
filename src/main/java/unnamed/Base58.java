/*
 * Converts bytes to Base58 text. The bytes are read as one unsigned big-endian integer, which is
 * divided by 58 repeatedly, and each remainder picks a character that is prepended.
 */
package unnamed;

import java.math.BigInteger;

public final class Base58 {
    public static final BigInteger RADIX = BigInteger.valueOf(58);

    public static String encode(byte[] bArr) {
        BigInteger bigInteger = new BigInteger(1, bArr);
        StringBuffer stringBuffer = new StringBuffer();
        while (bigInteger.compareTo(RADIX) >= 0) {
            BigInteger mod = bigInteger.mod(RADIX);
            stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(mod.intValue()));
            bigInteger = bigInteger.subtract(mod).divide(RADIX);
        }
        stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(bigInteger.intValue()));
        int length = bArr.length;
        // Each leading zero byte adds a '1' so zeros are kept. For example, {0, 0, 5} has value 5,
        // which skips the loop and gives '6', then two '1's give "116".
        for (int i = 0; i < length && bArr[i] == 0; i++) {
            stringBuffer.insert(0, "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".charAt(0));
        }
        return stringBuffer.toString();
    }
}
