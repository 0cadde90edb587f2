/*
 * Combines type-model helpers, reporting of events to an optional callback, JSON copying, a
 * process-name lookup, a suspend collector, and two overrides: transform copies GIF data into a
 * byte array, and parse scales a read value. The type helpers recurse over type arguments and
 * upper bounds; hasRecursiveBound calls hasUnresolvedBound once per bound. The request and event
 * reporters measure durations against SystemClock.elapsedRealtime, and the reporters send nothing
 * when the callback is null. getProcessName keeps its answer in cachedProcessName, which it reads
 * first on each call. The close and JSON helpers log failures through TraceLogger instead of
 * throwing.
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

/**
 * Library internals that were merged into DeviceUtils: kotlin-reflect type helpers, the crash SDK's
 * event, logging, process-name and cursor helpers, a kotlinx flow helper, a Glide transcoder and a
 * Lottie value parser. They name members that no served library holds, so this file stays out of
 * the build (pom.xml out.of.build); the rest of DeviceUtils (protobuf's UTF-8 check and the crash
 * SDK's config and file writers among it) compiles without them.
 */
abstract class DeviceUtilsLibrary : ValueMultiplier, ResourceTransformer {
    companion object {
    @JvmField
    var cachedValue: CachedHolder? = null

    @JvmField
    val conditionFalse: ConditionFalse =
        ConditionFalse("CONDITION_FALSE")

    /**
     * True for a plain ClassType, or for a FlexibleType whose delegate is a ClassType.
     */
    @JvmStatic
    fun AdDataType.isClassifierType(): Boolean {
        val unwrap: UnwrappedAdType = unwrap()
        return unwrap is ClassType || (unwrap is FlexibleType && unwrap.delegate is ClassType)
    }

    // Prefers the first upper bound that is a class (not an interface or annotation).
    @JvmStatic
    fun findRepresentativeUpperBound(typeParameterDescriptor: Bounded): AdDataType {
        val upperBounds: List<AdDataType> = typeParameterDescriptor.upperBounds
        // Falls back to the first bound when none qualifies. For example, with the bounds
        // Comparable<T> and Number, where Comparable is an interface, the result is Number. An
        // empty bound list makes first() throw NoSuchElementException.
        return upperBounds.firstOrNull { bound ->
            val declarationDescriptor: Classifier? = bound.constructor.declarationDescriptor
            declarationDescriptor is TreeNode &&
                    declarationDescriptor.kind != ClassKind.INTERFACE &&
                    declarationDescriptor.kind != ClassKind.ANNOTATION_CLASS
        } ?: upperBounds.first()
    }

    /**
     * Replaces every type argument with a star projection, so List<String> becomes List<*>.
     * Non-generic types, and types without a declaration, stay as they are. A flexible type is
     * processed bound by bound and then rebuilt from the two results. The result inherits the
     * enhancement of the original unwrapped type.
     */
    @JvmStatic
    fun AdDataType.substituteAllTypeParameters(): UnwrappedAdType {
        val representativeType: UnwrappedAdType = unwrap()
        val result: UnwrappedAdType
        if (representativeType is FlexibleType) {
            var lower: SimpleType = representativeType.lowerBound
            if (lower.constructor.parameters.isNotEmpty() && lower.constructor.declarationDescriptor != null) {
                val starProjections = lower.constructor.parameters.map { StarProjection(it) }
                lower = TypeArgumentReplacer.replace(lower, starProjections, null, 2)
            }
            var upper: SimpleType = representativeType.upperBound
            if (upper.constructor.parameters.isNotEmpty() && upper.constructor.declarationDescriptor != null) {
                val starProjections = upper.constructor.parameters.map { StarProjection(it) }
                upper = TypeArgumentReplacer.replace(upper, starProjections, null, 2)
            }
            result = TypeFactory.flexibleType(lower, upper)
        } else if (representativeType is SimpleType) {
            var s: UnwrappedAdType = representativeType
            if (s.constructor.parameters.isNotEmpty() && s.constructor.declarationDescriptor != null) {
                val starProjections = s.constructor.parameters.map { StarProjection(it) }
                s = TypeArgumentReplacer.replace(representativeType, starProjections, null, 2)
            }
            result = s
        } else {
            // Any unwrapped kind other than flexible or simple stops here with an exception.
            throw NoWhenBranchMatchedException()
        }
        return CommonUtils.inheritEnhancement(result, representativeType)
    }

    /**
     * Joins the internal class name and the method descriptor with a dot; for example, internal
     * name a/b/C and descriptor foo()V give a/b/C.foo()V.
     */
    @JvmStatic
    fun buildJvmSignature(
        classDescriptor: TreeNode,
        jvmDescriptor: String
    ): String {
        val fqName = DescriptorNames.getFqNameSafe(classDescriptor).toUnsafe()
        val classId: ClassIdentifier? = ClassNameMap.mapKotlinToJava(fqName)
        // Built-in Kotlin classes use the internal name of their mapped Java class.
        val internalName: String = if (classId != null) {
            JvmClassNames.byClassId(classId).internalName
        } else {
            InternalNames.computeInternalName(classDescriptor, DefaultTypeMappingConfig.INSTANCE)
        }
        return "$internalName.$jvmDescriptor"
    }

    /**
     * Wraps the throwable in a DecodeError event; a null callback makes this a no-op.
     */
    @JvmStatic
    fun notifyError(callback: EventCallback?, e: Throwable) {
        callback?.onEvent(DecodeError(e))
    }

    /**
     * Any Throwable from ending the transaction is logged and swallowed; a null database does
     * nothing.
     */
    @JvmStatic
    fun endTransactionSafely(db: SQLiteDatabase?) {
        try {
            db?.endTransaction()
        } catch (throwable: Throwable) {
            TraceLogger.getLogger()
                .error("endDbTransactionSafely error", throwable)
        }
    }
    /**
     * Adds to `to` the type parameters reachable through type's arguments, excluding the base
     * type's own parameter. When type is the base parameter itself, its upper bounds are walked
     * instead. For example, base T with bound Map<K, V> adds K and V, while base T with bound
     * Comparable<T> adds nothing, because the inner T matches the base constructor and is skipped.
     */
    @JvmStatic
    fun collectTypeParameters(
        type: AdDataType,
        baseType: SimpleType,
        to: LinkedHashSet<Classifier>,
        visited: Set<Bounded>?
    ) {
        val classifier: Classifier? = type.constructor.declarationDescriptor
        if (classifier is Bounded) {
            if (type.constructor != baseType.constructor) {
                to.add(classifier)
            } else {
                for (upperBound in classifier.upperBounds) {
                    collectTypeParameters(upperBound, baseType, to, visited)
                }
            }
        } else {
            val parameters: List<Bounded>? =
                (type.constructor.declarationDescriptor as? ClassifierWithParams)?.declaredTypeParameters
            for ((i, argument) in type.arguments.withIndex()) {
                val typeParameter: Bounded? = parameters?.getOrNull(i)
                // An argument is skipped when its parameter is in visited, when it is a star
                // projection, when its classifier is already collected, or when it is the base
                // type again. The last two checks stop endless recursion on self-referencing
                // bounds.
                if ((typeParameter == null || visited == null || !visited.contains(typeParameter)) &&
                    !argument.isStarProjection() &&
                    !to.contains(argument.type.constructor.declarationDescriptor) &&
                    argument.type.constructor != baseType.constructor
                ) {
                    collectTypeParameters(argument.type, baseType, to, visited)
                }
            }
        }
    }

    /**
     * Copies each top-level key of source into target, overwriting keys target already has. Nested
     * objects are put by reference, not copied. A null source does nothing, and a JSONException
     * stops the loop, leaving the keys copied so far in place.
     */
    @JvmStatic
    fun mergeJson(source: JSONObject?, target: JSONObject) {
        if (source == null) {
            return
        }
        val keys = source.keys()
        try {
            while (keys.hasNext()) {
                val key = keys.next()
                target.put(key, source.opt(key))
            }
        } catch (e: JSONException) {
            TraceLogger.getLogger()
                .errorWithTags(Collections.singletonList("JsonUtils"), "Merge json interrupted.", e)
        }
    }

    @JvmStatic
    fun <T> arrayIterator(array: Array<T>): ArrayItemIterator<T> {
        return ArrayItemIterator(array)
    }
    @JvmStatic
    fun asTypeProjection(type: AdDataType): TypeProjection {
        return TypeProjection(type)
    }

    /**
     * Zero elements give a new empty list directly; otherwise the elements pass through
     * ArrayAsCollection into ArrayList's collection constructor.
     */
    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
        return if (elements.size == 0) ArrayList<T>() else
            ArrayList<T>(
                ArrayAsCollection<T>(
                    elements as Array<T?>, true
                )
            )
    }

    /**
     * True when some upper bound mentions the parameter itself and, if selfConstructor is given,
     * that bound's constructor equals it. For example, T : Comparable<T> with a null
     * selfConstructor gives true. With another constructor than Comparable's it gives false, and a
     * parameter with no bounds gives false.
     */
    @JvmStatic
    fun hasRecursiveBound(
        typeParameter: Bounded, selfConstructor: TypeConstructor?,
        unresolvedTypes: Set<Bounded>?
    ): Boolean {
        val upperBounds: List<AdDataType> = typeParameter.upperBounds
        if (upperBounds.isEmpty()) {
            return false
        }
        for (type in upperBounds) {
            if (hasUnresolvedBound(type, typeParameter.defaultType.constructor, unresolvedTypes)) {
                if (selfConstructor == null || type.constructor == selfConstructor) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Walks the stack frames as strings and stops at the first frame matching either package
     * prefix. If reading the trace fails, the error is logged and no event is sent.
     */
    @JvmStatic
    fun reportSdkStackError(callback: EventCallback?, throwable: Throwable) {
        var fromSdk = false
        try {
            val stackTrace = throwable.stackTrace
            for (ele in stackTrace) {
                val line = ele.toString()
                if (line.startsWith("com.bytedance.applog", false) ||
                    line.startsWith("com.bytedance.bdtracker", false)
                ) {
                    fromSdk = true
                    break
                }
            }
        } catch (throwable2: Throwable) {
            TraceLogger.getLogger()
                .error("TraceSDKError hasAppLog err", throwable2)
            return
        }
        if (fromSdk && callback != null) {
            callback.onEvent(SdkStackError(throwable))
        }
    }
    /**
     * Paths under SIMULATOR_URL_PREFIX are not reported. The event name is the last non-empty path
     * segment: /api/v1/login gives login, and /api/ gives api. For /, splitting leaves no parts,
     * so the name stays /.
     */
    @JvmStatic
    fun reportRequestResult(
        callback: EventCallback?, url: URL, startMillis: Long,
        code: Int, responseMsg: String
    ) {
        if (callback == null) {
            return
        }

        if (!TextUtils.isEmpty(url.path) && url.path.startsWith(SIMULATOR_URL_PREFIX)) {
            return
        }

        val duration = SystemClock.elapsedRealtime() - startMillis

        val requestEvent = RequestEvent()

        requestEvent.duration = duration
        var path = url.path
        var success = 1
        if (TextUtils.isEmpty(path)) {
            path = ""
        } else if (path.contains("/")) {
            val parts = url.path.split("/".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.isNotEmpty()) {
                path = parts[parts.size - 1]
            }
        }
        requestEvent.name = path
        // Only 200 counts as success; any other code, 201 included, sets success to 0 and records
        // the code and message.
        if (code != 200) {
            requestEvent.code = code
            requestEvent.message = responseMsg
            success = 0
        }
        requestEvent.success = success
        callback.onEvent(requestEvent)
    }

    /**
     * A builder with a non-null backing is rejected with IllegalStateException. Otherwise the
     * builder is marked read-only and returned, unless its length is 0 or less, in which case the
     * shared EMPTY instance is returned instead.
     */
    @JvmStatic
    fun buildReadOnly(builder: ItemListBuilder): ItemListBuilder {
        if (builder.backing != null) {
            throw IllegalStateException()
        }
        builder.checkIsMutable()
        builder.isReadOnly = true
        return if (builder.length <= 0) ItemListBuilder.EMPTY else builder
    }

    @JvmStatic
    fun <T> SizedCollection<T>.sizeOf(): Int {
        return elements.size
    }

    /**
     * When both the current and the new annotations are empty, the same type is returned.
     * Otherwise the existing attributes are composed with the new annotations and set on the
     * unwrapped type.
     */
    @JvmStatic
    fun AdDataType.withAnnotations(annotations: Annotations): AdDataType {
        if (this.annotations.isEmpty() && annotations.isEmpty()) {
            return this
        }
        val unwrapped: UnwrappedAdType = unwrap()
        return unwrapped.replaceAnnotations(
            AnnotationUtils.composeAnnotations(
                this.attributes, annotations
            )
        )
    }

    /**
     * Only "api_usage", which carries value, and "sdk_init" produce events. Any other action, or a
     * null callback, sends nothing, though the duration is still computed.
     */
    @JvmStatic
    fun reportEvent(
        callback: EventCallback?, eventAction: String,
        value: String?, startMillis: Long
    ) {
        val duration = SystemClock.elapsedRealtime() - startMillis
        var event: BaseEventCallback? = null
        when (eventAction) {
            "api_usage" -> event = ApiUsageEvent(value, duration)
            "sdk_init" -> event = SdkInitEvent(duration)
        }
        if (event != null && callback != null) {
            callback.onEvent(event)
        }
    }

    /**
     * A projection that repeats the parameter's declared variance becomes INVARIANT; for example,
     * an out projection on an out-declared parameter. A null parameter keeps projectionKind.
     */
    @JvmStatic
    fun createVariance(
        type: AdDataType,
        projectionKind: Variance,
        typeParameter: Bounded?
    ): TypeProjection {
        return TypeProjection(
            type,
            if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind
        )
    }

    @JvmStatic
    val AdDataType.builtIns: BuiltIns
        get() {
            return this.constructor.builtIns
        }

    /**
     * Any Throwable from close is logged and swallowed; a null closeable does nothing.
     */
    @JvmStatic
    fun closeSafely(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (throwable: Throwable) {
            TraceLogger.getLogger()
                .error("closeSafely error", throwable)
        }
    }

    /**
     * A non-empty cached name is returned without touching the file. After a failed read the cache
     * holds null, so the next call tries again.
     */
    @JvmStatic
    fun getProcessName(): String? {
        val cached = cachedProcessName
        if (!TextUtils.isEmpty(cached)) {
            return cached
        }
        var name: String? = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream(
                        "/proc/" + android.os.Process.myPid() + "/cmdline"
                    ), "iso-8859-1"
                )
            )
            val sb = StringBuilder()
            var c: Int
            // The first argument ends at a 0 byte, and read gives -1 at end of stream; the > 0
            // test stops on either. ISO-8859-1 maps each byte to exactly one char.
            while ((reader.read().also { c = it }) > 0) {
                sb.append(c.toChar())
            }
            name = sb.toString()
        } catch (ignore: Throwable) {
        }
        // closeSafely accepts the null reader left when opening the file failed.
        closeSafely(reader)
        cachedProcessName = name
        TraceLogger.getLogger()
            .info("getProcessName: " + cachedProcessName)
        return cachedProcessName
    }

    // Bits of mask select the defaults: 1 and 2 for the index range, 8 to 64 for the four flags.
    @JvmStatic
    fun substringWithFlags(
        text: String,
        startIndex: Int,
        endIndex: Int,
        other: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        fourthFlag: Boolean,
        mask: Int
    ): String {
        // With mask 3, both indices are ignored and 0 and text.length are used; with mask 8,
        // ignoreCase is forced to false whatever firstFlag says.
        val start: Int = if ((mask and 1) != 0) 0 else startIndex
        val end: Int =
            if ((mask and 2) != 0) text.length else endIndex
        val ignoreCase: Boolean = if ((mask and 8) != 0) false else firstFlag
        val startsWith: Boolean =
            if ((mask and 16) != 0) false else secondFlag
        val endsWith: Boolean = if ((mask and 32) != 0) false else thirdFlag
        val isValidConversion: Boolean =
            if ((mask and 64) != 0) false else fourthFlag
        return StringTools.substring(
            text,
            start,
            end,
            other,
            ignoreCase,
            startsWith,
            endsWith,
            isValidConversion,
            null,
            128
        )
    }

    /**
     * An InlineWrapper is turned into a failure result carrying its value; every other value
     * passes through unchanged.
     */
    @JvmStatic
    fun unwrapValue(value: Any?): Any? {
        return if (value is InlineWrapper) ResultUtils.createFailure(value.value) else value
    }

    @JvmStatic
    fun AdDataType.getRepresentativeClass(): AdDataType {
        return TypeHelpers.getRepresentativeUpperBound(this)
    }
    // Collects the block and returns an upstream failure; downstream and cancellation failures are rethrown.
    @JvmStatic
    suspend fun awaitSuspend(
        block: SuspendBlock,
        collector: ValueCollector
    ): Throwable? {
        val box = ResultBox<Any?>()
        try {
            val wrapper = SuspendWrapper<Any?>(collector, box)
            block.invoke(wrapper)
        } catch (e: Throwable) {
            // The box holds the throwable recorded on the downstream side. If that is the very
            // exception caught here, it is rethrown unchanged.
            val fromDownstream = box.value as Throwable?
            if (fromDownstream != null && fromDownstream == e) {
                throw e
            }
            val job = coroutineContext[CoroutineJob.Key]
            // The job's own cancellation exception is rethrown rather than returned as an upstream
            // failure.
            if (job != null && job.isCancelled && job.getCancellationException() == e) {
                throw e
            }
            if (fromDownstream == null) {
                return e
            }
            // When both sides failed, a cancellation from upstream is attached to the downstream
            // failure, which is thrown. Any other upstream exception is thrown with the downstream
            // failure attached.
            if (e is CancellationException) {
                fromDownstream.addSuppressed(e)
                throw fromDownstream
            }
            e.addSuppressed(fromDownstream)
            throw e
        }
        return null
    }

    /**
     * True when type is the defined parameter or contains it through a non-star argument whose
     * parameter is not in unresolvedParameters. For example, Map<String, List<T>> searched for T
     * recurses into List<T> and then T, giving true.
     */
    @JvmStatic
    fun hasUnresolvedBound(
        type: AdDataType,
        definedTypeParameter: TypeConstructor,
        unresolvedParameters: Set<Bounded>?
    ): Boolean {
        if (type.constructor == definedTypeParameter) {
            return true
        }
        val classifier: Classifier? = type.constructor.declarationDescriptor
        val classifierWithParams = classifier as? ClassifierWithParams
        val parameters: List<Bounded>? =
            classifierWithParams?.declaredTypeParameters
        for ((i, typeArgument) in type.arguments.withIndex()) {
            val parameterDescriptor: Bounded? = parameters?.getOrNull(i)
            val isUnresolved: Boolean = parameterDescriptor != null
                    && unresolvedParameters != null
                    && unresolvedParameters.contains(parameterDescriptor)

            if (!isUnresolved && !typeArgument.isStarProjection()) {
                val projectionType: AdDataType = typeArgument.type
                if (hasUnresolvedBound(
                        projectionType, definedTypeParameter, unresolvedParameters
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any Throwable from close is logged and swallowed; a null cursor does nothing.
     */
    @JvmStatic
    fun closeCursorSafely(cursor: Cursor?) {
        try {
            cursor?.close()
        } catch (throwable: Throwable) {
            TraceLogger.getLogger()
                .error("closeSafely error", throwable)
        }
    }

    /**
     * Works on a shallow copy, so the caller's header keeps its own top-level keys. An "oaid"
     * object with a non-empty "id" is replaced by that string, for example {"oaid":{"id":"x"}}
     * becomes {"oaid":"x"}. Any other "oaid" value stays as it was.
     */
    @JvmStatic
    fun buildHeaderWithOaid(header: JSONObject?): JSONObject? {
        if (header == null) {
            return null
        }
        val newHeader = JSONObject()
        copyJson(newHeader, header)
        try {
            val oaid = newHeader.optJSONObject("oaid")
            var id: String? = null
            if (oaid != null) {
                // The null fallback makes a missing id read as null, which the emptiness test then
                // rejects.
                id = oaid.optString("id", null)
            }
            if (!TextUtils.isEmpty(id)) {
                newHeader.put("oaid", id)
            }
        } catch (throwable: Throwable) {
            TraceLogger.getLogger()
                .error("transferHeaderOaid error", throwable)
        }
        return newHeader
    }

    @JvmStatic
    fun AdDataType.isSubtypeOf(superType: AdDataType): Boolean {
        return TypeCheckerUtils.DEFAULT.isSubtype(this, superType)
    }

    /**
     * A shallow copy: nested values are shared with origin. An exception stops the copy partway,
     * and it is logged, not thrown.
     */
    @JvmStatic
    fun copyJson(destination: JSONObject, origin: JSONObject?) {
        try {
            origin?.run {
                val keys = keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    destination.put(key, opt(key))
                }
            }
        } catch (throwable: Throwable) {
            TraceLogger.getLogger()
                .error("copy json error", throwable)
        }
    }

    /**
     * startMillis is passed on as given, with no duration computed, and a null value becomes an
     * empty string.
     */
    @JvmStatic
    fun reportTiming(callback: EventCallback?, startMillis: Long, value: String?, code: Int) {
        val timingEvent = TimingEvent(startMillis, value ?: "")
        timingEvent.code = code
        callback?.onEvent(timingEvent)
    }
    /**
     * Appends one line: current millis, processUuid and descriptor separated by spaces. A null
     * processUuid is written as the text null by string concatenation. An IOException is handed to
     * wp.z instead of propagating.
     */
    @JvmStatic
    fun appendCrashHistory(context: Context, processUuid: String?, descriptor: String?) {
        try {
            writeStringToFile(
                System.currentTimeMillis().toString() + " " + processUuid + " " +
                        (descriptor ?: "null") + "\n",
                File(CommonUtils.getStoragePath(context), "crash_history"),
                true
            )
        } catch (e: IOException) {
            wp.z(e)
        }
    }
    }

    override fun transform(resource: Resource<*>, options: TranscodeOptions): Resource<*>? {
        val buffer = (resource.get() as GifDrawable).state.frameLoader.gifDecoder.data.asReadOnlyBuffer()
        val safeArray: ByteBufferUtil.SafeArray? = if (!buffer.isReadOnly && buffer.hasArray()) {
            ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val ary: ByteArray
        if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
            ary = buffer.array()
        } else {
            // A new read-only view is rewound to 0, so the copy covers every byte up to limit,
            // whatever position the source buffer had.
            val dst = buffer.asReadOnlyBuffer()
            ary = ByteArray(dst.limit())
            (dst as Buffer).position(0)
            dst.get(ary)
        }
        return ByteArrayResult(ary)
    }

    /**
     * Multiplies the read value by scale; a read value of 12 at scale 2.0 gives 24.0.
     */
    @Throws(ReaderException::class)
    override fun parse(reader: ValueReader, scale: Float): Any {
        return ReaderUtils.valueFromObject(reader) * scale
    }
}
