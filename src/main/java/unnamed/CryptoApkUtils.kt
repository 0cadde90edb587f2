/*
 * Holds static helpers: AES-CBC and RSA encryption over Base64 text, checks for a connected VPN
 * and a debuggable app that also record a flag in WCoreData, a storage-path lookup with an
 * /sdcard/ fallback, and small comparison and close utilities. The largest path finds an APK's
 * signing block. findApkSigningBlock scans a FileChannel backwards for the ZIP End of Central
 * Directory record, follows its central-directory offset to the block, and returns the block with
 * its file offset. readApkSigningBlock then splits that little-endian buffer into id-to-value
 * entries. decryptString feeds Base64-decoded input to decryptAes, so both AES methods share one
 * rule: the key must be exactly 16 bytes, and those bytes are also the IV.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.sdk.component.utils.LogUtils
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileUtils
import com.dravator.common.data.WCoreData
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.AbstractCollection
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoApkUtils() {

    /**
     * The Int argument is ignored; this simply delegates to the no-argument constructor.
     */
    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun isVpnConnected(): Boolean {
            // Stays false when the service lookup, the cast or the query throws, because the catch
            // below swallows the exception.
            var connected = false
            try {
                val connMgr = WCoreData.get().context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                // 17 is ConnectivityManager.TYPE_VPN
                val networkInfo = connMgr.getNetworkInfo(17)
                // A null result, meaning no network of that type, counts as not connected.
                if (networkInfo != null) {
                    connected = networkInfo.isConnected
                }
            } catch (e: Exception) {
            }
            // Only a true result is written, so a later false never clears the stored key; it
            // records that a VPN was seen at least once.
            if (connected) {
                WCoreData.get().setBoolean("local_is_opend_vpn", true)
            }
            return connected
        }

        @JvmField
        val PRIMARY_INSTANCE = CryptoApkUtils(0)

        @JvmField
        val SECONDARY_INSTANCE = CryptoApkUtils(0)

        @JvmStatic
        fun decryptString(data: String, key: String): String {
            // data is turned into bytes with the platform default charset, while the key and the
            // result use UTF-8; a 16-character ASCII key gives the 16 bytes that decryptAes
            // requires.
            try {
                return String(
                    decryptAes(
                        Base64Decoder.decode(data.toByteArray()),
                        key.toByteArray(charset("UTF-8"))
                    ), charset("UTF-8")
                )
            } catch (e: UnsupportedEncodingException) {
                // Only a charset failure is wrapped here; decryptAes wraps its own failures in
                // RuntimeException.
                throw RuntimeException("decrypt fail!", e)
            }
        }

        @SuppressLint("SdCardPath")
        @JvmStatic
        fun getStoragePath(context: Context): String {
            try {
                val path: String?
                if (PluginFileUtils.getFilesDir(context) != null) {
                    path = PluginFileUtils.getFilesDir(context).path
                } else {
                    // Reached only when getFilesDir returns null; it passes an absolute path under
                    // /data/data/<package>/files/ with mode 0.
                    val file = PluginFileUtils.getDir(
                        context,
                        "/data/data/" + context.packageName + "/files/", 0)
                    path = if (file != null) file.path else null
                }
                // A null path here, or any exception below, yields the literal "/sdcard/", which
                // ends in a slash, unlike a File path.
                return if (path != null) path else "/sdcard/"
            } catch (e: Exception) {
                LogUtils.logException(e)
                return "/sdcard/"
            }
        }

        @JvmStatic
        fun isAdbEnabled(): Boolean {
            var enable = false
            try {
                // The outer catch covers a failure of WCoreData.get() or its context; the inner
                // one prints failures of the flag check.
                val context = WCoreData.get().context
                try {
                    // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
                    if (EmulatorChecker.adbState == -1) {
                        EmulatorChecker.adbState =
                            if (context.applicationInfo != null && (context.applicationInfo.flags and 2) != 0) 1 else 0
                    }
                    if (EmulatorChecker.adbState == 1) {
                        enable = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }
            // As with the VPN check, only a positive result is stored, so the key stays set once
            // written.
            if (enable) {
                WCoreData.get().setBoolean("local_is_opend_adb", true)
            }
            return enable
        }

        @JvmStatic
        fun isProcessCanceled(e: Throwable): Boolean {
            var cls: Class<*>? = e.javaClass
            do {
                // Matches by canonical name while walking up the superclass chain, so subclasses
                // also count; the loop ends after Object, whose superclass is null.
                if ("com.intellij.openapi.progress.ProcessCanceledException" == cls!!.canonicalName) {
                    return true
                }
                cls = cls.superclass
            } while (cls != null)
            return false
        }

        @JvmStatic
        fun <T : Comparable<T>> compareNullable(left: T?, right: T?): Int {
            // Identity returns 0 for two nulls; after that, null sorts first, so (null, 5) gives
            // -1 and (5, null) gives 1.
            if (left === right) {
                return 0
            }
            if (left == null) {
                return -1
            }
            if (right == null) {
                return 1
            }
            return left.compareTo(right)
        }

        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // With no pending cause, a close failure propagates; with one, it goes to
                // CoreDataHandler.addSuppressedException along with the cause, so the original
                // exception is the one that continues.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    CoreDataHandler.addSuppressedException(cause, closeException)
                }
            }
        }

        @JvmStatic
        fun combineCharsAt(i: Int, str: String): Int {
            // Gives 128 times the first char plus the second; "AB" at 0 gives 65*128+66 = 8386.
            // i+1 must be inside str.
            return (str[i].code shl 7) + str[i + 1].code
        }

        @JvmStatic
        fun encryptAes(data: ByteArray, key: ByteArray): ByteArray {
            // Only 16-byte keys pass, so this is AES-128, and the same bytes also serve as the CBC
            // IV.
            if (key.size != 16) {
                throw RuntimeException("Invalid AES key length (must be 16 bytes)")
            }
            try {
                val encoded = SecretKeySpec(key, "AES").encoded
                val secretKeySpec = SecretKeySpec(encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(key))
                // PKCS5 padding adds 1 to 16 bytes, so 20 bytes of input give 32 bytes of output
                // and 16 give 32.
                return cipher.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Every failure, including a bad key or cipher setup, surfaces as an unchecked
                // RuntimeException with its cause attached.
                throw RuntimeException("encrypt fail!", e)
            }
        }

        @JvmStatic
        @Throws(
            UnsupportedEncodingException::class,
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        // Unlike the AES methods, checked exceptions propagate unwrapped; key is Base64 of an
        // X.509-encoded public key.
        fun encryptRsa(data: String, key: String): String {
            val keyBytes = Base64Decoder.decode(key.toByteArray())
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // data uses the platform default charset, and PKCS#1 v1.5 caps input at the modulus
            // size minus 11 bytes, e.g. 245 for a 2048-bit key.
            val encrypted = cipher.doFinal(data.toByteArray())
            return String(Base64Codec.encode(encrypted), charset("UTF-8"))
        }

        @JvmStatic
        @Throws(ApkSigningException::class)
        fun readApkSigningBlock(byteBuffer: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
            val pairs: ByteBuffer
            if (byteBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
            // The input is expected to be a whole block: an 8-byte size, the entries, then a
            // 24-byte footer. For example, capacity 100 gives end 76, so the entries span bytes 8
            // to 76.
            val end = byteBuffer.capacity() - 24
            // Rejects blocks under 32 bytes, which cannot hold the header and footer.
            if (end < 8) {
                throw IllegalArgumentException("end < start: $end < 8")
            }
            val capacity = byteBuffer.capacity()
            if (end > byteBuffer.capacity()) {
                throw IllegalArgumentException("end > capacity: $end > $capacity")
            }
            val limit = byteBuffer.limit()
            val position = byteBuffer.position()
            var entryNumber = 0
            // Skip the 8-byte size header and the 24-byte footer of the block
            try {
                byteBuffer.position(0)
                byteBuffer.limit(end)
                byteBuffer.position(8)
                pairs = byteBuffer.slice()
                pairs.order(byteBuffer.order())
            } finally {
                // Restores the caller's limit and position even if slicing throws, so the input
                // buffer's position and limit are left as they were.
                byteBuffer.position(0)
                byteBuffer.limit(limit)
                byteBuffer.position(position)
            }
            // Keeps entries in file order; a repeated id replaces the earlier value but keeps its
            // first slot.
            val linkedHashMap = LinkedHashMap<Int, ByteBuffer>()
            while (pairs.hasRemaining()) {
                entryNumber++
                if (pairs.remaining() < 8) {
                    throw ApkSigningException(
                        "Insufficient data to read size of APK Signing Block entry #$entryNumber"
                    )
                }
                // Each entry holds an 8-byte length, then a 4-byte id and length-4 value bytes;
                // the length counts the id but not itself.
                val entryLength = pairs.long
                // At least 4 so the id fits, and at most Int.MAX_VALUE so toInt is exact.
                if (entryLength < 4 || entryLength > 2147483647L) {
                    throw ApkSigningException("APK Signing Block entry #$entryNumber size out of range: $entryLength")
                }
                var length = entryLength.toInt()
                // Taken before the id is read. At position 8 with length 12, the id is bytes 8-12,
                // the value is bytes 12-20, and the next entry starts at 20.
                val nextEntryPosition = pairs.position() + length
                if (length > pairs.remaining()) {
                    throw ApkSigningException(
                        "APK Signing Block entry #$entryNumber size out of range: $length, available: ${pairs.remaining()}"
                    )
                }
                val id = pairs.int
                length -= 4
                if (length < 0) {
                    throw IllegalArgumentException("size: $length")
                }
                val originalLimit = pairs.limit()
                val valueStart = pairs.position()
                val valueEnd = length + valueStart
                if (valueEnd < valueStart || valueEnd > originalLimit) {
                    throw BufferUnderflowException()
                }
                pairs.limit(valueEnd)
                val value: ByteBuffer
                try {
                    // slice shares bytes with the input rather than copying them, so the returned
                    // values reflect the caller's buffer.
                    value = pairs.slice()
                    value.order(pairs.order())
                    pairs.position(valueEnd)
                } finally {
                    // Restores the full limit so the loop can reach the remaining entries.
                    pairs.limit(originalLimit)
                }
                linkedHashMap[id] = value
                pairs.position(nextEntryPosition)
            }
            return linkedHashMap
        }

        @JvmStatic
        fun decryptAes(data: ByteArray, key: ByteArray): ByteArray {
            if (key.size != 16) {
                throw RuntimeException("Invalid AES key length (must be 16 bytes)")
            }
            try {
                val encoded = SecretKeySpec(key, "AES").encoded
                val secretKeySpec = SecretKeySpec(encoded, "AES")
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(key))
                // Output loses the 1 to 16 padding bytes, so 32 bytes in give 16 to 31 out; a
                // wrong key usually fails the padding check and is wrapped below.
                return cipher.doFinal(data)
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException("decrypt fail!", e)
            }
        }

        @JvmStatic
        fun isV1OrV2Scheme(i: Int): Boolean {
            return i == 1 || i == 2
        }

        @JvmStatic
        @Throws(IOException::class, ApkSigningException::class)
        fun findApkSigningBlock(fileChannel: FileChannel): ValuePair<ByteBuffer, Long> {
            val size = fileChannel.size()
            // 22 bytes is the size of an EOCD record with an empty comment.
            if (size < 22) {
                throw IOException("APK too small for ZIP End of Central Directory (EOCD) record")
            }
            val maxEocdOffset = size - 22
            // The comment length field is 16 bits, so the EOCD can start at most 65535 bytes
            // before its latest possible offset.
            val maxCommentLength = Math.min(maxEocdOffset, 65535L)
            // i is the trial comment length, tried from 0 upward, so an EOCD at the very end of
            // the file is found first.
            var i = 0
            while (true) {
                val commentLength = i.toLong()
                if (commentLength > maxCommentLength) {
                    throw IOException("ZIP End of Central Directory (EOCD) record not found")
                }
                // For a 1000-byte file, i = 0 gives offset 978.
                val eocdOffset = maxEocdOffset - commentLength
                val signature = ByteBuffer.allocate(4)
                fileChannel.position(eocdOffset)
                fileChannel.read(signature)
                signature.order(ByteOrder.LITTLE_ENDIAN)
                // 0x06054b50 is the EOCD record signature
                if (signature.getInt(0) == 101010256) {
                    val commentLengthBuffer = ByteBuffer.allocate(2)
                    fileChannel.position(eocdOffset + 20)
                    fileChannel.read(commentLengthBuffer)
                    commentLengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val storedCommentLength = commentLengthBuffer.getShort(0)
                    // Requiring the stored length to equal i rejects signature bytes that appear
                    // inside a comment. getShort is signed, so stored lengths above 32767 read
                    // negative and never match.
                    if (storedCommentLength.toInt() == i) {
                        val offsetBuffer = ByteBuffer.allocate(4)
                        offsetBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        // size - comment - 6 equals EOCD offset + 16, where the central directory
                        // offset is stored; for size 1000 and i = 0 that is 994.
                        fileChannel.position(fileChannel.size() - storedCommentLength - 6)
                        fileChannel.read(offsetBuffer)
                        val centralDirOffset = offsetBuffer.getInt(0).toLong()
                        // 32 bytes leave room for at least the 8-byte header and the 24-byte
                        // footer; getInt is signed, so offsets past 2 GiB read negative and also
                        // fail here.
                        if (centralDirOffset < 32) {
                            throw ApkSigningException("APK too small for APK Signing Block. ZIP Central Directory offset: $centralDirOffset")
                        }
                        // The footer is the 24 bytes directly before the central directory: an
                        // 8-byte size followed by the 16-byte magic checked at 8 and 16.
                        fileChannel.position(centralDirOffset - 24)
                        val footer = ByteBuffer.allocate(24)
                        fileChannel.read(footer)
                        footer.order(ByteOrder.LITTLE_ENDIAN)
                        // Little-endian "APK Sig Block 42" magic
                        if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                            throw ApkSigningException("No APK Signing Block before ZIP Central Directory")
                        }
                        val blockSize = footer.getLong(0)
                        // blockSize counts everything after the leading size field, footer
                        // included, so it is at least 24; the upper bound keeps 8 + blockSize
                        // within Int for allocation.
                        if (blockSize < footer.capacity() || blockSize > 2147483639) {
                            throw ApkSigningException("APK Signing Block size out of range: $blockSize")
                        }
                        // blockSize 4096 gives totalSize 4104, so the block starts 4104 bytes
                        // before the central directory.
                        val totalSize = (8 + blockSize).toInt()
                        val blockOffset = centralDirOffset - totalSize
                        if (blockOffset < 0) {
                            throw ApkSigningException("APK Signing Block offset out of range: $blockOffset")
                        }
                        fileChannel.position(blockOffset)
                        val block = ByteBuffer.allocate(totalSize)
                        fileChannel.read(block)
                        block.order(ByteOrder.LITTLE_ENDIAN)
                        val headerSize = block.getLong(0)
                        // The header repeats the footer's size; a mismatch means the bytes at
                        // blockOffset do not begin the block the footer describes.
                        if (headerSize != blockSize) {
                            throw ApkSigningException(
                                StringBuilder("APK Signing Block sizes in header and footer do not match: $headerSize vs ")
                                    .append(blockSize).toString()
                            )
                        }
                        // read leaves the buffer's position at its end; readApkSigningBlock uses
                        // absolute positions and restores that position.
                        return ValuePair(block, blockOffset)
                    }
                }
                // Moves on to the next trial comment length whenever the signature or the stored
                // length does not match.
                i++
            }
        }
    }
}
