/*
 * Collects stateless helpers in one singleton: string and ASCII case utilities, argument and state
 * checks that throw on failure, reflection and stream helpers, sRGB conversion, and emulator
 * detection. It also builds a digest over request parameters. The helpers share no state.
 * isEmulator runs cheap build-property checks before it spawns processes or touches files, and
 * returns on the first match.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.component.utils.wp
import com.dravator.common.data.WCoreData
import org.json.JSONException
import org.json.JSONObject
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

object AppUtils2 : Marker2 {
    var lastValue = ""
    var cachedIndex = -1

    @JvmStatic
    fun logIfEnabled(tag: String, message: String) {
        // The message is written at error level under a prefixed tag, and only while AppLogger
        // reports itself available.
        if (AppLogger.isLoggerAvailable()) {
            Log.e("DEMOAPP==||==>>APP_LOG==>$tag", message)
        }
    }

    /**
     * Index 4 builds a two-argument IllegalStateException about a null return. Every other index
     * builds a three-argument IllegalArgumentException; for example, 2 names
     * 'newContainingDeclaration', and 0, 5 or 9 fall to 'typeParameters'.
     */
    fun throwArgumentError(i2: Int): Nothing {
        val format2: String = if (i2 != 4) {
            "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        } else {
            "@NotNull method %s.%s must not return null"
        }
        val objArr = arrayOfNulls<Any>(if (i2 != 4) 3 else 2)
        when (i2) {
            1, 6 -> objArr[0] = "originalSubstitution"
            2, 7 -> objArr[0] = "newContainingDeclaration"
            3, 8 -> objArr[0] = "result"
            4 -> objArr[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            else -> objArr[0] = "typeParameters"
        }
        if (i2 != 4) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
        } else {
            objArr[1] = "substituteTypeParameters"
        }
        if (i2 != 4) {
            objArr[2] = "substituteTypeParameters"
        }
        val message = if (i2 != 4) {
            IllegalArgumentException(String.format(format2, *objArr))
        } else {
            IllegalStateException(String.format(format2, *objArr))
        }
        throw message
    }

    fun capitalize(str: String): String {
        // Only an ASCII lowercase first letter is changed, so "abc" becomes "Abc", while "Abc", ""
        // and "ébc" come back unchanged.
        return if (str.isEmpty() || str[0] !in 'a'..'z') {
            str
        } else {
            str.substring(1).let {
                "${Character.toUpperCase(str[0])}$it"
            }
        }
    }

    /**
     * The infix `and` binds tighter than `!=`, so this tests (value and 1): 5 gives true, 4 gives
     * false.
     */
    fun hasLowBit(value: Int) = value and 1 != 0


    /**
     * Throws StringIndexOutOfBoundsException when i2 is outside the string.
     */
    fun isUpperCaseAt(str: String, i2: Int): Boolean {
        return str[i2] in 'A'..'Z'
    }

    fun toLowerAscii(str: String): String {
        val sb = StringBuilder(str.length)
        var i2 = 0
        while (i2 < str.length) {
            var c2 = str[i2]
            // Only 'A'..'Z' are lowered; every other character, including non-ASCII capitals, is
            // copied as is.
            if (c2 in 'A'..'Z') {
                c2 = Character.toLowerCase(c2)
            }
            sb.append(c2)
            i2 += 1
        }
        return sb.toString()
    }

    fun requireNotNull(value: Any?, lazyMessage: String) {
        if (value == null) {
            throw NullPointerException(lazyMessage)
        }
    }

    fun loadClassOrNull(classLoader: ClassLoader, fqName: String): Class<*>? {
        return try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            Class.forName(fqName, false, classLoader)
        } catch (unused: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // runCatching swallows any Throwable from close, and a null closeable is a no-op.
        kotlin.runCatching {
            closeable?.close()
        }
    }

    fun buildSignedParams(params: Map<String, Any?>): String? {
        // TreeMap sorts the keys, so the JSON always lists category, client_id, client_secret,
        // event_id and timestamp in that order, and equal inputs give equal digests. The secret
        // comes from WCoreData, not from the caller's map.
        val params = TreeMap(
            mapOf<String, Any?>(
                "client_id" to params["client_id"], "client_secret" to WCoreData.get().getString(
            "client_secret"), "category" to params["category"], "event_id" to params["event_id"], "timestamp" to params["timestamp"]))
        return SdkUtils2.md5Hex(JSONObject(params as Map<*, *>?).toString())
    }

    /**
     * The message comes first and the condition second, the reverse of the usual order.
     */
    fun checkArgument(condition: String, param: Boolean) {
        if (!param) {
            throw IllegalArgumentException(condition)
        }
    }

    fun linearToSrgb(v: Float): Float {
        // Applies the sRGB encoding curve, with 0.4166… as the exponent 1/2.4; for example, 0.5
        // gives about 0.735.
        return if (v <= 0.0031308f) {
            v * 12.92f
        } else {
            (Math.pow(v.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }
    }
    fun srgbToLinear(v: Float): Float {
        // Inverts the curve above, so 0.5 gives about 0.214, and anything at or below 0.04045 is
        // simply divided by 12.92.
        return if (v <= 0.04045f) {
            v / 12.92f
        } else {
            Math.pow(((v + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }
    }


    fun isEmulator(): Boolean {
        val str = Build.FINGERPRINT
        val str2 = Build.MODEL
        val str3 = Build.MANUFACTURER
        val str4 = Build.BRAND
        val str5 = Build.DEVICE
        val str6 = Build.PRODUCT
        // `&&` binds tighter than `||`, so brand and device must both start with "generic". Only
        // the fingerprint is lowercased; the model checks are case-sensitive.
        if (str.startsWith("generic") || str.lowercase(Locale.getDefault()).contains("vbox") || str.lowercase(Locale.getDefault()).contains("test-keys") || str2.contains("google_sdk") || str2.contains(
                "Emulator"
            ) || str2.contains("Android SDK built for x86") || str3.contains("Genymotion") || str4.startsWith(
                "generic"
            ) && str5.startsWith("generic") || "google_sdk" == str6
        ) {
            return true
        }
        for (str7 in arrayOf("/proc/tty/drivers", "/proc/cpuinfo")) {
            var str8: String?
            try {
                val exec = Runtime.getRuntime().exec("cat $str7")
                try {
                    val inputStream: InputStream = exec.inputStream
                    val bArr = ByteArray(4096)
                    // Only the first read of at most 4096 bytes is inspected, so a marker after
                    // that is not seen.
                    val length = inputStream.use { it.read(bArr) }
                    str8 = if (length > 0) String(bArr, 0, length) else null
                } finally {
                    exec.destroy()
                }
            } catch (th: IOException) {
                str8 = null
            }
            if (str8 != null && (str8.contains("goldfish") || str8.contains("qemu"))) {
                return true
            }
        }
        for (str9 in arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")) {
            if (FileUtils.fileExists(str9)) {
                return true
            }
        }
        try {
            val imei = WCoreData.get().getString("imei1")
            if (WCoreData.get().getLine1Number() == "15555215554") {
                return true
            }
            if (imei != null && imei.startsWith("000000")) {
                return true
            }
        } catch (unused: SecurityException) {
        }
        for (str10 in arrayOf(
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
        )) {
            if (FileUtils.fileExists(str10)) {
                return true
            }
        }
        return false
    }

    fun checkState(condition: Boolean) {
        if (!condition) {
            // Unlike checkArgument, this throws with no message.
            throw IllegalArgumentException()
        }
    }

    fun requireNonNullArgument(value: Any?) {
        // Throws NullPointerException rather than IllegalArgumentException.
        requireNotNull(value, "Argument must not be null")
    }
}
