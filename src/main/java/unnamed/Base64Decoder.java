/*
 * A static table maps each ASCII Base64 character to its 6-bit value and every other code to -1.
 * decode uses it first to filter the input, then to size and fill the output. Full four-character
 * groups are decoded in a loop, and the last group is handled separately according to how many '='
 * characters pad it.
 */
package unnamed;

import java.util.Arrays;

/**
 * Decodes Base64 data, skipping bytes that are not part of the Base64 alphabet.
 */
public final class Base64Decoder {

    public static final byte[] decodeTable;

    static {
        // Only 128 entries: decode checks that a byte is in 0..127 before indexing, so negative
        // (non-ASCII) bytes never reach the table.
        decodeTable = new byte[128];
        for (int i = 0; i < 128; i++)
            decodeTable[i] = -1;
        for (int i = (int) 'A'; i <= (int) 'Z'; i++)
            decodeTable[i] = (byte) (i - (int) 'A');
        for (int i = (int) 'a'; i <= (int) 'z'; i++)
            decodeTable[i] = (byte) (i - (int) 'a' + 26);
        for (int i = (int) '0'; i <= (int) '9'; i++)
            decodeTable[i] = (byte) (i - (int) '0' + 52);

        decodeTable[(int) '+'] = 62;
        decodeTable[(int) '/'] = 63;
    }

    public static byte[] decode(byte[] data) {

        // 存放过滤后的字符(只保留 Base64 字符和 '=')
        byte[] tempByteArray = new byte[data.length];

        int j = 0;

        for (int i = 0; i < data.length; i++) {
            if ((data[i] == '=') || ((data[i] >= 0) && (data[i] < 128) && (decodeTable[data[i]] != -1))) {
                // j counts the kept characters; '=' is kept even though it has no table value, so
                // the padding checks below can still see it.
                tempByteArray[j++] = data[i];
            }
        }

        // 此处j表示有效字符的个数
        tempByteArray = Arrays.copyOfRange(tempByteArray, 0, j);

        // 根据结尾'='(等号)的个数确定解码后的长度
        byte[] result;
        // The output size comes from the valid count j: eight characters ending in == give
        // (2-1)*3+1 = 4 bytes, ending in one = give 5, and with no padding give 6.
        if (tempByteArray[j - 2] == '=') {
            // 结尾两个等号
            result = new byte[((j / 4) - 1) * 3 + 1];
        } else if (tempByteArray[j - 1] == '=') {
            // 尾端只有一个等号
            result = new byte[((j / 4) - 1) * 3 + 2];
        } else {
            result = new byte[(j / 4) * 3];
        }

        int f;

        int b;

        // 除最后一组外, 每4个字符解码为3个字节
        for (f = 0, b = 0; f < j - 4; f += 4, b += 3) {

            // The loop stops before the last four characters, so padding never reaches these
            // shifts; each group packs 4×6 bits into 3 bytes.
            result[b] = (byte) ((decodeTable[tempByteArray[f]] << 2) | (decodeTable[tempByteArray[f + 1]] >> 4));

            result[b + 1] = (byte) ((decodeTable[tempByteArray[f + 1]] << 4) | (decodeTable[tempByteArray[f + 2]] >> 2));

            result[b + 2] = (byte) ((decodeTable[tempByteArray[f + 2]] << 6) | decodeTable[tempByteArray[f + 3]]);
        }

        // 最后一组
        if (tempByteArray[j - 2] == '=') {
            // 尾端有两个'='
            result[result.length - 1] = (byte) ((decodeTable[tempByteArray[j - 3]] >> 4) | (decodeTable[tempByteArray[j - 4]] << 2));
        } else if (tempByteArray[j - 1] == '=') {
            // 最后一组只有一个'='
            result[result.length - 2] = (byte) ((decodeTable[tempByteArray[j - 4]] << 2) | (decodeTable[tempByteArray[j - 3]] >> 4));
            // For TWE= (values 19, 22, 4) the byte above is 19<<2 | 22>>4 = 77, and this one is
            // 22<<4 | 4>>2 = 353, which the byte cast keeps as 97.
            result[result.length - 1] = (byte) ((decodeTable[tempByteArray[j - 3]] << 4)
                    | (decodeTable[tempByteArray[j - 2]] >> 2));
        } else {
            // 没有'='
            result[result.length - 3] = (byte) ((decodeTable[tempByteArray[j - 4]] << 2) | (decodeTable[tempByteArray[j - 3]] >> 4));
            result[result.length - 2] = (byte) ((decodeTable[tempByteArray[j - 3]] << 4)
                    | (decodeTable[tempByteArray[j - 2]] >> 2));
            result[result.length - 1] = (byte) ((decodeTable[tempByteArray[j - 2]] << 6)
                    | (decodeTable[tempByteArray[j - 1]]));

        }

        return result;
    }

}
