/*
 * Gathers stateless helpers for URI and ID checks, list wrapping, system properties, reflection,
 * AES/ECB hex encryption, UTF-8 validation, file IO and prestige tiers read from AppData.
 * writeCrashReport builds JSON with url, body, dump_file and encrypt keys and saves it through
 * writeStringToFile, and parseConfigFile reads those keys back through readFileText.
 * findMalformedUtf8Index walks UTF-8 bytes and passes a truncated tail to decode, which uses
 * combineUtf8Bytes for the two-byte case. trackActivityContext and dismissLoading post their work
 * to ThreadUtils2.mainHandler, while hideKeyboard runs on the calling thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bytedance.sdk.component.utils.wp
import com.dravator.app.common.data.AppData
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.nio.Buffer
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import org.json.JSONObject

object DeviceUtils {

    @JvmField
    var cachedProcessName: String? = null

    /**
     * True only when the scheme is content and the authority is exactly media. A null URI returns
     * false.
     */
    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null &&
                "content" == uri.scheme &&
                "media" == uri.authority
    }

    /**
     * Reverses encryptAesHex. Each pair of hex digits becomes one byte, and the bytes are
     * decrypted with AES/ECB/PKCS5Padding using the UTF-8 bytes of secret as key. The plaintext is
     * decoded as UTF-8. Input is uppercased first, so the lowercase output of encryptAesHex is
     * accepted. Null or empty input, a key of the wrong length and a padding failure all give an
     * empty string.
     */
    @JvmStatic
    fun decryptAesHex(hex: String?, secret: String): String {
        if (hex != null && "" != hex) {
            val keyBytes = secret.toByteArray()
            try {
                val key = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, key)
                val upper = hex.uppercase(Locale.getDefault())
                val b = ByteArray(upper.length / 2)
                val chars = upper.toCharArray()
                for (i in b.indices) {
                    val j = i * 2
                    // Example: the chars "3F" give 3 shl 4 = 48, then 48 or 15 = 63, so one byte
                    // 0x3F.
                    val k = HEX_CHARS.indexOf(chars[j]).toByte().toInt() shl 4
                    val n = HEX_CHARS.indexOf(chars[j + 1]).toByte()
                    b[i] = (k or n.toInt()).toByte()
                }
                return String(cipher.doFinal(b))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    private const val HEX_CHARS: String = "0123456789ABCDEF"

    /**
     * Gives an immutable one-element list for a value and an empty list for null, so callers can
     * iterate without a null check.
     */
    @JvmStatic
    fun <T : Any> wrapInList(t: T?): List<T> {
        return if (t != null) {
            singletonList(t)
        } else {
            emptyList()
        }
    }

    @JvmStatic
    fun <T> singletonList(element: T): List<T> {
        return Collections.singletonList(element)
    }

    /**
     * Rejects null or empty text, "unknown" and "null" in any case, and strings made only of '0'
     * such as "0000". Anything else counts as valid.
     */
    @JvmStatic
    fun isValidId(id: String?): Boolean {
        if (TextUtils.isEmpty(id) || "unknown".equals(id, ignoreCase = true) ||
            "Null".equals(id, ignoreCase = true)
        ) {
            return false
        }
        var isIdReally = true
        // id is non-null here because TextUtils.isEmpty returned false. isIdReally stays true only
        // when every char is '0'.
        for (i in id!!.indices) {
            if (id[i] != '0') {
                isIdReally = false
                break
            }
        }
        return !isIdReally
    }

    /**
     * Returns -1 for an empty list.
     */
    @JvmStatic
    fun lastIndex(arr: List<*>): Int {
        return arr.size - 1
    }

    /**
     * 32 lowercase hex chars of a random UUID with hyphens removed, followed by the decimal
     * millisecond time. It is synchronized on the DeviceUtils object, so concurrent callers run
     * one at a time.
     */
    @JvmStatic
    @Synchronized
    fun generateUniqueId(): String {
        return UUID.randomUUID().toString()
            .replace("-", "").lowercase() + System.currentTimeMillis()
    }

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean {
        return s != null && s.isNotEmpty()
    }

    /**
     * Only an Activity is handled; any other Context, and null, is ignored. The ActivityRunnable
     * runs later on the main thread. An exception while posting is printed, not rethrown.
     */
    @JvmStatic
    fun trackActivityContext(context: Context?) {
        try {
            if (context is Activity) {
                ThreadUtils2.mainHandler.post(ActivityRunnable(context, 1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // True when bit 1 or bit 2 (mask 0x6) is set.
    @JvmStatic
    fun hasMaskBits(flags: Int): Boolean {
        // Example: flags 4 gives 4 and 6 = 4, so true; flags 9 gives 0, so false.
        return (flags and 6) != 0
    }

    /**
     * True for both null and "".
     */
    @JvmStatic
    fun isNullOrEmptyText(s: String?): Boolean {
        return !isNotEmpty(s)
    }

    @JvmStatic
    fun throwIndexOverflow() {
        // Always throws and never returns normally.
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * With a transform, its result must be a CharSequence or null, or the cast throws
     * ClassCastException. Without one, null and CharSequence values go to the CharSequence
     * overload, a Char uses the char overload, and anything else is appended via toString.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun appendValue(sb: Appendable, value: Any?, transform: ((Any?) -> Any?)?) {
        if (transform != null) {
            sb.append(transform(value) as CharSequence?)
        } else if (value == null || value is CharSequence) {
            sb.append(value as CharSequence?)
        } else if (value is Char) {
            sb.append(value)
        } else {
            sb.append(value.toString())
        }
    }

    /**
     * Null and "" count as equal to each other. Otherwise both must be non-null with the same
     * content.
     */
    @JvmStatic
    fun equalsOrBothEmpty(a: String?, b: String?): Boolean {
        val bothEmpty = TextUtils.isEmpty(a) && TextUtils.isEmpty(b)
        val sameText = a != null && a == b
        return bothEmpty || sameText
    }

    /**
     * Sizes 0 and 1 give fresh immutable lists. Larger lists come back as the same instance, not
     * copied.
     */
    @JvmStatic
    fun <T> singleOrEmptyList(list: List<T>): List<T> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonList(list[0])
            else -> list
        }
    }

    /**
     * Inside this object, calls to listOf resolve here rather than to the standard function. A
     * non-empty vararg becomes a fixed-size list backed by the argument array.
     */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    /**
     * Loads a vendor BuildEx class by reflection and calls its static getOsBrand; "Harmony" in any
     * case gives "HARMONY". Any missing class or method, or any error thrown during the call,
     * falls back to "ANDROID".
     */
    @JvmStatic
    fun getOsBrand(): String {
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass).toString()
            if ("Harmony".equals(osBrand, ignoreCase = true)) {
                return "HARMONY"
            }
        } catch (ignored: Throwable) {
        }
        return "ANDROID"
    }

    private const val SIMULATOR_URL_PREFIX: String = "/simulator/"

    /**
     * An absent property, or a SecurityException while reading it, gives defaultValue with no
     * range check. A present value that is not a Long, or lies outside minValue..maxValue
     * inclusive, throws IllegalStateException. Example: "0" with minValue 1 throws, while "5" with
     * range 1..10 returns 5.
     */
    @JvmStatic
    fun getLongProperty(key: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        val value: Long
        var property: String? = null
        try {
            property = System.getProperty(key)
        } catch (e: SecurityException) {
        }
        if (property != null) {
            value = property.toLongOrNull() ?: error("System property '$key' has unrecognized value '$property'")
            if (minValue > value || value > maxValue) {
                error("System property '$key' should be in range $minValue..$maxValue, but is '$value'")
            }
        } else {
            value = defaultValue
        }
        return value
    }

    @JvmStatic
    fun getIntProperty(key: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
        // A property value passed the Int bounds check, so toInt cannot truncate it; the default
        // is passed through unchanged.
        return getLongProperty(key, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
    }

    /**
     * Null input is treated as "" and still encrypted, which gives one padded block. The key is
     * the UTF-8 bytes of encryptKey, so it must be 16, 24 or 32 bytes for AES. Any cipher failure
     * is printed and produces an empty string.
     */
    @JvmStatic
    fun encryptAesHex(encryptStr: String?, encryptKey: String): String {
        var encryptStr = encryptStr
        if (encryptStr == null) {
            encryptStr = ""
        }
        val keyBytes = encryptKey.toByteArray()
        var encryptBytes: ByteArray
        try {
            val key = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            encryptBytes = cipher.doFinal(encryptStr.toByteArray(StandardCharsets.UTF_8))
        } catch (e: Exception) {
            e.printStackTrace()
            encryptBytes = ByteArray(0)
        }

        val sb = StringBuilder()
        for (i in encryptBytes.indices) {
            // Masking with 0xFF maps a negative byte into 0..255, so byte -1 becomes "ff". A value
            // below 16, such as 0x0A, gives "a" and gets a leading "0".
            val hex = Integer.toHexString(encryptBytes[i].toInt() and 0xFF)
            if (hex.length < 2) {
                sb.append("0")
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Tiers end at 1000, 2000, 4000, 8000, 16000 and 100000, and the result is the points left to
     * the next boundary. Example: 1500 returns 500, 16000 returns 84000, and 100000 or more
     * returns 0. A negative prestige takes the first branch and returns more than 1000.
     */
    @JvmStatic
    fun getPrestigeToNextLevel(): Int {
        val prestige = AppData.get().prestige
        if (prestige < 1000) {
            return 1000 - prestige
        } else if (prestige in 1000..1999) {
            return 2000 - prestige
        } else if (prestige in 2000..3999) {
            return 4000 - prestige
        } else if (prestige in 4000..7999) {
            return 8000 - prestige
        } else if (prestige in 8000..15999) {
            return 16000 - prestige
        } else if (prestige in 16000..99999) {
            return 100000 - prestige
        } else {
            return 0
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view in the activity has focus.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Uses the same tier boundaries as getPrestigeToNextLevel and returns a fixed label per tier.
     * Below 1000, including negative values, it returns the 1.0 label; at 100000 or more it
     * returns the 5.0 label.
     */
    @JvmStatic
    fun getPrestigeMultiplierName(): String {
        val prestige = AppData.get().prestige
        if (prestige in 1000..1999) {
            return "1.5倍游戏币"
        } else if (prestige in 2000..3999) {
            return "2.0倍游戏币"
        } else if (prestige in 4000..7999) {
            return "2.5倍游戏币"
        } else if (prestige in 8000..15999) {
            return "3.0倍游戏币"
        } else if (prestige in 16000..99999) {
            return "4.0倍游戏币"
        } else if (prestige >= 100000) {
            return "5.0倍游戏币"
        } else {
            return "1.0倍游戏币"
        }
    }

    /**
     * Only ClassNotFoundException becomes null. Errors raised while linking or initializing the
     * class propagate.
     */
    @JvmStatic
    fun loadClassOrNull(className: String): Class<*>? {
        try {
            return Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
    }

    /**
     * Posts a DismissLoadingTask so it runs on the main thread. A failure to post is printed and
     * swallowed.
     */
    @JvmStatic
    fun dismissLoading() {
        try {
            ThreadUtils2.mainHandler.post(DismissLoadingTask())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts 13 to 128 chars that are hex digits in either case or '-'. Null counts as length 0
     * and fails. Example: a hyphenated 36-char UUID passes, while a 12-digit hex string fails on
     * length.
     */
    @JvmStatic
    fun isHexIdentifier(`in`: String?): Boolean {
        val len: Int = if (`in` != null) `in`.length else 0
        if (len < 13 || len > 128) {
            return false
        }
        for (i in 0..<len) {
            val c: Char = `in`!!.get(i)
            if (!(c >= '0' && c <= '9') && !(c >= 'a' && c <= 'f') &&
                !(c >= 'A' && c <= 'F') &&
                c != '-'
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun toStringOrEmpty(obj: Any?): String {
        return if (obj == null) "" else obj.toString()
    }

    /**
     * Goes through this object's listOf, so each call builds a new array-backed list.
     */
    @JvmStatic
    fun getMetricsKeys(): List<String> {
        return listOf("metrics_category", "metrics_name")
    }

    /**
     * Maps each primitive class, including void, to its boxed class, e.g. int to Integer.
     * Reference classes come back unchanged.
     */
    @JvmStatic
    fun toWrapperClass(clazz: Class<*>): Class<*> {
        if (clazz == Int::class.javaPrimitiveType) {
            return Int::class.javaObjectType
        } else if (clazz == Float::class.javaPrimitiveType) {
            return Float::class.javaObjectType
        } else if (clazz == Byte::class.javaPrimitiveType) {
            return Byte::class.javaObjectType
        } else if (clazz == Double::class.javaPrimitiveType) {
            return Double::class.javaObjectType
        } else if (clazz == Long::class.javaPrimitiveType) {
            return Long::class.javaObjectType
        } else if (clazz == Char::class.javaPrimitiveType) {
            return Char::class.javaObjectType
        } else if (clazz == Boolean::class.javaPrimitiveType) {
            return Boolean::class.javaObjectType
        } else if (clazz == Short::class.javaPrimitiveType) {
            return Short::class.javaObjectType
        } else if (clazz == Void.TYPE) {
            return Void::class.java
        } else {
            return clazz
        }
    }

    // Returns the state of a truncated multi-byte sequence at the end of the input, or -1 if it is malformed.
    @JvmStatic
    fun decode(bytes: ByteArray, index: Int, limit: Int): Int {
        // index is the position just after the lead byte, and limit - index counts the
        // continuation bytes present, 0 to 2. With none present, a lead above 0xF4 (signed -12) is
        // malformed; any other lead is returned itself, a negative state.
        val b0 = bytes[index - 1].toInt()
        when (limit - index) {
            0 -> {
                return if (b0 > -12) -1 else b0
            }

            1 -> {
                return combineUtf8Bytes(b0, bytes[index].toInt())
            }

            2 -> {
                val b1 = bytes[index].toInt()
                val b2 = bytes[index + 1].toInt()
                if (b0 <= -12 && b1 <= -65 && b2 <= -65) {
                    // All bytes must pass the signed checks: the lead at most -12 and each
                    // continuation byte at most -65 (0xBF). The state combines them by shifts and
                    // xor, with the lead lowest.
                    return (b1 shl 8) xor b0 xor (b2 shl 16)
                }
                return -1
            }

            else -> throw AssertionError()
        }
    }

    /**
     * Returns 0 when bytes in [startIndex, endIndex) are well-formed UTF-8, and -1 at the first
     * malformed sequence. When the range ends inside an otherwise valid sequence, it returns a
     * non-zero state. Bytes are signed, so negative values are non-ASCII and -0x41 is 0xBF, the
     * highest continuation byte.
     */
    @JvmStatic
    fun findMalformedUtf8Index(bytes: ByteArray, startIndex: Int, endIndex: Int): Int {
        // Continue until we find a non-ASCII byte.
        var p = startIndex
        while (p < endIndex && bytes[p] >= 0) {
            p++
        }
        if (p < endIndex) {
            while (p < endIndex) {
                val byte0 = bytes[p++]
                if (byte0 >= 0) {
                    // 0xxxxxxx
                    continue
                } else if (byte0 < (-0x20).toByte()) {
                    // 110xxxxx
                    if (p >= endIndex) {
                        return byte0.toInt()
                    }
                    // Leads 0xC0 and 0xC1 (below -0x3e) would only encode overlong ASCII and are
                    // rejected, as is any second byte above 0xBF.
                    if (byte0 >= (-0x3e).toByte() && bytes[p] <= (-0x41).toByte()) {
                        p++
                        continue
                    }
                    return -1
                } else if (byte0 < (-0x10).toByte()) {
                    // 1110xxxx
                    if (p >= endIndex - 1) {
                        return decode(bytes, p, endIndex)
                    }
                    val byte1 = bytes[p++]
                    // For lead 0xE0 the second byte must be at least 0xA0, which excludes overlong
                    // forms. For lead 0xED it must be below 0xA0, which excludes surrogate code
                    // points.
                    if (byte1 <= (-0x41).toByte() &&
                        !(byte0.toInt() == (-0x20).toByte().toInt() && byte1 < (-0x60).toByte()) &&
                        !(byte0.toInt() == (-0x13).toByte()
                                .toInt() && byte1 >= (-0x60).toByte())
                    ) {
                        val byte2 = bytes[p++]
                        if (byte2 <= (-0x41).toByte()) {
                            continue
                        }
                        return -1
                    }
                    return -1
                } else {
                    // 11110xxx
                    if (p >= endIndex - 2) {
                        return decode(bytes, p, endIndex)
                    }
                    val byte1 = bytes[p++]
                    // One arithmetic test checks lead and second byte together. Example: lead 0xF0
                    // (-16) shl 28 is 0, and second byte 0x90 (-112) plus 0x70 is 0, so the shift
                    // by 30 gives 0 and passes. Second byte 0x8F gives -1 and fails. Lead 0xF4
                    // accepts second bytes only up to 0x8F, and leads above 0xF4 always fail.
                    if (byte1 <= (-0x41).toByte() && (byte0.toInt() shl 28) + (byte1
                            .toInt() + 0x70) shr 30 == 0
                    ) {
                        val byte2 = bytes[p++]
                        if (byte2 <= (-0x41).toByte()) {
                            val byte3 = bytes[p++]
                            if (byte3 <= (-0x41).toByte()) {
                                continue
                            }
                        }
                    }
                    return -1
                }
            }
        }
        return 0
    }

    /**
     * Reads the layout writeCrashReport writes: url goes into name, body into json, and encrypt
     * into enabled, defaulting to false. Any throwable while reading or parsing returns null.
     */
    @JvmStatic
    fun parseConfigFile(path: String?): ConfigData? {
        try {
            val config = readFileText(path)
            val json = JSONObject(config)
            val data = ConfigData()
            data.name = json.optString("url")
            data.json = json.optJSONObject("body")
            json.optString("dump_file")
            data.enabled = json.optBoolean("encrypt", false)
            return data
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Lines are joined without separators, so the result has no line breaks. A null or empty path
     * returns null, and a missing file throws FileNotFoundException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val file: File = File(path)
        val builder = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader(file))
            while (true) {
                val line = bufferedReader.readLine() ?: break
                builder.append(line)
            }
        } finally {
            AppUtils2.closeQuietly(bufferedReader)
        }
        return builder.toString()
    }

    /**
     * Returns -1 if byte0 is above -12 or byte1 is above -65; otherwise byte0 xor byte1 shifted
     * left by 8.
     */
    @JvmStatic
    fun combineUtf8Bytes(byte0: Int, byte1: Int): Int {
        var byte0 = byte0
        var byte1 = byte1
        return if ((byte0 > (-0xc).toByte() || byte1 > (-0x41).toByte()
                    )
        ) {
            -1
        } else byte0 xor (byte1 shl 8)
    }

    /**
     * Creates crashDir when absent, then overwrites fileName in it with JSON holding a fixed
     * upload URL, data as body, an empty dump_file and encrypt true. JSON and IO failures go to
     * wp.z and are not thrown, so the path is returned whether or not the file was written.
     */
    @JvmStatic
    fun writeCrashReport(crashDir: File, fileName: String, data: JSONObject?): String {
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }
        val crashFile = File(crashDir, fileName)
        val config = JSONObject()
        try {
            config.put(
                "url",
                "https://apmplus.volces.com/apm/collect/crash")
            config.put("body", data)
            config.put("dump_file", "")
            config.put("encrypt", true)
            writeStringToFile(config.toString(), crashFile, false)
        } catch (e: JSONException) {
            wp.z(e)
        } catch (e: IOException) {
            wp.z(e)
        }
        return crashFile.absolutePath
    }

    @JvmStatic
    @Throws(IOException::class)
    fun writeStringToFile(str: String, file: File, append: Boolean) {
        // An empty string returns before anything is opened, so no file is created or truncated.
        // Otherwise the text is written as UTF-8, replacing the file unless append is true.
        if (TextUtils.isEmpty(str)) {
            return
        }
        file.parentFile.mkdirs()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file, append)
            outputStream.write(str.toByteArray())
            outputStream.flush()
        } finally {
            AppUtils2.closeQuietly(outputStream)
        }
    }
}
