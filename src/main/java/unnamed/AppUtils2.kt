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
    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun logIfEnabled(tag: String, message: String) {
        if (TypeMappingUtils.isLoggerAvailable()) {
            // Logs at error level only when the logger check passes; the given tag is appended to
            // a fixed prefix.
            Log.e("DEMOAPP==||==>>APP_LOG==>$tag", message)
        }
    }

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

    fun unboxIfInline(paramType: Any?, descriptor: CallableMember): Any? {
        var value = paramType
        // Properties that carry the special flag are returned untouched. Values whose receiver
        // type has no Java class are also returned as they are.
        if (descriptor is PropertyDescriptorNode && ResolverUtils.isSpecialFlag(descriptor as VariableNode)) {
            return value
        }
        val type = getDescriptorType(descriptor)
        if (type != null) {
            val clazz = resolveJavaClassFor(type)
            if (clazz != null) {
                value = getUnboxMethod(clazz, descriptor).invoke(value)
            }
        }
        return value
    }

    // Only reads the shared tag; the value itself is not used.
    fun touchLogConfig() {
        val tag = LogConfig.tag
    }

    fun capitalize(str: String): String {
        // Only an ASCII lowercase first letter is changed: "abc" becomes "Abc", while "émile" and
        // "" are returned as they are.
        return if (str.isEmpty() || str[0] !in 'a'..'z') {
            str
        } else {
            str.substring(1).let {
                "${Character.toUpperCase(str[0])}$it"
            }
        }
    }

    fun fillUniqueKey(context: CrashEvent, target: CrashReport, decoded: DecodedInfo?) {
        val jSONObject: JSONObject = context.json ?: return
        if (decoded == null) {
            return
        }
        // A key is written only when crash_time is positive, aid parses to a positive int, the
        // channel is non-empty and not "0", and uniqueName is non-empty. A non-numeric aid leaves
        // the value at 0, so no key is produced. For example, aid "12", channel "7" and crash_time
        // 1234 give "android_12_7_1234_" followed by decoded's string form.
        val optLong = jSONObject.optLong("crash_time")
        val config = ConfigHolder.instance
        val aid: String? = if (config != null) config.values()["aid"] as? String else null
        var r02 = 0
        if (!TextUtils.isEmpty(aid)) {
            try {
                r02 = Integer.parseInt(aid)
            } catch (e: NumberFormatException) {
                val appContext: Context? = ConfigHolder.context
            }
        }
        val channelId2 = ConfigHolder.getChannelProvider().channelId()
        if (optLong > 0L && r02 > 0 &&
            !TextUtils.isEmpty(channelId2) && "0" != channelId2 && !TextUtils.isEmpty(
                decoded.uniqueName
            )
        ) {
            try {
                val uniqueKey = "android_${r02}_${channelId2}_${optLong}_$decoded"
                val reportJson = target.json
                if (reportJson != null) {
                    reportJson.put("unique_key", uniqueKey)
                }
            } catch (e2: JSONException) {
                wp.z(e2)
            }
        }
    }

    fun hasLowBit(value: Int) = value and 1 != 0

    /**
     * Non-class classifiers give null. A class-like classifier with no Java class is treated as an
     * internal error.
     */
    fun resolveJavaClass(classifier: DeclarationNode?): Class<*>? {
        return if (classifier is ClassNode && ResolverUtils.isClassType(classifier)) {
            JavaClassLookup.findJavaClass(classifier) ?: throw ReflectionInternalError(
                "Class object for the class ${classifier.getName()} cannot be found (classId=${
                    ClassIds.classIdOf(
                        classifier
                    )
                })"
            )
        } else {
            null
        }
    }

    fun isUpperCaseAt(str: String, i2: Int): Boolean {
        return str[i2] in 'A'..'Z'
    }

    // Only reads the shared tag; the value itself is not used.
    fun preloadLogConfig() {
        val tag = LogConfig.tag
    }

    /**
     * The caller is returned unchanged only when no part of the signature involves an inline
     * class: not the member itself, its context receivers, its value parameters, its return
     * classifier, or its receiver type. Otherwise it is wrapped so values can be unboxed.
     */
    fun wrapForValueClasses(caller: CallerNode<*>, descriptor: FunctionNode, isDefault: Boolean): CallerNode<*> {
        if (!ResolverUtils.isValueClassMember(descriptor)) {
            val contextReceivers = descriptor.contextReceiverParameters()
            if (contextReceivers.none { ResolverUtils.isInlineClassType(it.getType()) }) {
                val valueParameters = descriptor.valueParameters()
                if (valueParameters.none { ResolverUtils.isInlineClassType(it.getType()) }) {
                    val returnType = descriptor.getReturnType()
                    val returnClassifier = returnType?.typeConstructor()?.declarationDescriptor()
                    if (returnClassifier == null || !ResolverUtils.isClassType(returnClassifier)) {
                        val receiverType = getDescriptorType(descriptor)
                        if (receiverType == null || !ResolverUtils.isInlineClassType(receiverType)) {
                            return caller
                        }
                    }
                }
            }
        }
        return UnboxingCaller(caller, descriptor, isDefault)
    }

    fun createWithDefaults(
        type: TypeUsageKind,
        isOperation: Boolean,
        isNullable: Boolean,
        placeholder: TypeParameterDecl?,
        typeParametersCount: Int
    ): TypeUsageAttributes {
        // The last argument is used as a bit mask. Bit 1 clears isOperation, bit 2 clears
        // isNullable and bit 4 drops the placeholder. For example, 6 keeps isOperation, forces
        // nullable to false and passes no parameter set.
        val operation = if (typeParametersCount and 1 != 0) false else isOperation
        val nullable = if (typeParametersCount and 2 != 0) false else isNullable
        val parameter = if (typeParametersCount and 4 != 0) null else placeholder
        val set =
            if (parameter != null) TypeMappingUtils.singletonSet(parameter) else null
        return TypeUsageAttributes(type, nullable, operation, set, 34)
    }

    fun getIntercepted(continuation: ContinuationRef<*>): ContinuationRef<*> {
        // Falls back to the continuation itself when it cannot be intercepted or interception
        // yields null.
        val interceptable = continuation as? InterceptableContinuation
        if (interceptable != null) {
            val intercepted = interceptable.intercepted()
            if (intercepted != null) {
                return intercepted
            }
        }
        return continuation
    }

    fun getDescriptorType(descriptor: CallableMember): TypeNode? {
        // The extension receiver takes priority. Constructors use the dispatch receiver's type,
        // and other members use their class's default type. The result is null when there is no
        // receiver.
        val extensionReceiver = descriptor.extensionReceiverParameter()
        val dispatchReceiver = descriptor.dispatchReceiverParameter()
        if (extensionReceiver != null) {
            return extensionReceiver.getType()
        }
        if (dispatchReceiver != null) {
            if (descriptor is ConstructorNode) {
                return dispatchReceiver.getType()
            }
            val classDescriptor = descriptor.containingDeclaration() as? ClassNode
            if (classDescriptor != null) {
                return classDescriptor.defaultType()
            }
        }
        return null
    }

    fun substituteOrThrow(
        typeParameters: List<TypeParameterNode>,
        originalSubstitution: SubstitutionNode?,
        newContainingDeclaration: DeclarationNode?,
        result: MutableList<TypeParameterDecl>?
    ): TypeSubstitutorNode {
        if (originalSubstitution == null) {
            throwArgumentError(1)
        }
        if (newContainingDeclaration == null) {
            throwArgumentError(2)
        }
        if (result == null) {
            throwArgumentError(3)
        }
        // This overload does not track bound changes. A null substitutor is treated as an
        // impossible state.
        return substituteWithBounds(
            typeParameters,
            originalSubstitution,
            newContainingDeclaration,
            result,
            null
        )
            ?: throw AssertionError("Substitution failed")
    }

    fun getUnboxMethod(clazz: Class<*>, descriptor: CallableMember): Method {
        return try {
            clazz.getDeclaredMethod("unbox-impl")
        } catch (noSuchMethod: NoSuchMethodException) {
            throw ReflectionInternalError("No unbox method found in inline class: $clazz (calling $descriptor)")
        }
    }

    // Blends two ARGB colors; the color channels are mixed in linear space.
    fun interpolateColor(
        f2: Float,
        i2: Int,
        i3: Int
    ): Int {
        // Equal colors, or a fraction outside (0, 1), return an endpoint without any arithmetic.
        if (i2 == i3) {
            return i2
        }
        if (f2 <= 0.0f) {
            return i2
        }
        if (f2 >= 1.0f) {
            return i3
        }
        // Alpha is blended as stored. Only the RGB channels are converted to linear before
        // blending and back to sRGB after.
        val f3 = (i2 shr 24 and 255) / 255.0f
        val f4 = srgbToLinear((i2 shr 16 and 255) / 255.0f)
        val f5 = srgbToLinear((i2 shr 8 and 255) / 255.0f)
        val f6 = srgbToLinear((i2 and 255) / 255.0f)
        val f7 = srgbToLinear((i3 shr 16 and 255) / 255.0f)
        val f8 = srgbToLinear((i3 shr 8 and 255) / 255.0f)
        val f9 = srgbToLinear((i3 and 255) / 255.0f)
        val linear = FloatMath.interpolate((i3 shr 24 and 255) / 255.0f, f3, f2, f3)
        val linear2 = FloatMath.interpolate(f7, f4, f2, f4)
        val linear3 = FloatMath.interpolate(f8, f5, f2, f5)
        val linear4 = FloatMath.interpolate(f9, f6, f2, f6)
        val red = linearToSrgb(linear2) * 255.0f
        val green = linearToSrgb(linear3) * 255.0f
        val blue = linearToSrgb(linear4) * 255.0f
        val alpha = Math.round(linear * 255.0f) shl 24
        val rgb = (Math.round(red) shl 16) or alpha or (Math.round(green) shl 8)
        return Math.round(blue) or rgb
    }

    /**
     * Returns null for non-inline types. Nested field names are joined with "-", so field a of an
     * inline type with fields x and y yields "a-x" and "a-y", while a plain field b yields "b".
     */
    fun collectInlineNames(klass: SimpleTypeNode): ArrayList<String>? {
        val isInline = ResolverUtils.isInlineClass(klass)
        var representation: MultiFieldRepresentation? = null
        var arrayList: ArrayList<String>? = null
        if (isInline) {
            val classDescriptor = klass.typeConstructor().declarationDescriptor() as ClassNode
            val flags = ClassIds.flags
            val valueRepresentation = classDescriptor.valueClassRepresentation()
            if (valueRepresentation is MultiFieldRepresentation) {
                representation = valueRepresentation
            }
            arrayList = ArrayList()
            // Only a multi-field representation is handled; with any other representation the !!
            // throws.
            val it = representation!!.fields.iterator()
            while (it.hasNext()) {
                val pair3 = it.next() as FieldPair
                val fieldName = pair3.first as NameNode
                val pair4 = collectInlineNames(pair3.second as SimpleTypeNode)
                val pair2: List<String>
                if (pair4 != null) {
                    val newArrayList = ArrayList<String>(CollectionSizes.sizeOrDefault(pair4))
                    pair2 = newArrayList
                    for (name in pair4) {
                        newArrayList.add(fieldName.getIdentifier() + "-" + name)
                    }
                } else {
                    pair2 = CommonHelpers.listOfOne(fieldName.getIdentifier())
                }
                CollectionAdds.appendAll(pair2, arrayList)
            }
        }
        return arrayList
    }

    /**
     * A non-nullable type always gives its class. A nullable type gives it only when the unwrapped
     * type is neither nullable nor primitive; otherwise the result is null.
     */
    fun resolveJavaClassFor(type: TypeNode): Class<*>? {
        val result: Class<*> = resolveJavaClass(type.typeConstructor().declarationDescriptor()) ?: return null
        if (!TypeChecks.isNullableType(type)) {
            return result
        }
        val innerType = ResolverUtils.unwrapNullable(type) ?: return null
        if (!TypeChecks.isNullableType(innerType) && !PrimitiveChecks.isPrimitive(innerType)) {
            return result
        }
        return null
    }

    fun createCoroutine(receiver: Any?, completion: ContinuationRef<*>, block: Function2<*, *, *>): ContinuationRef<*> {
        // Blocks that can create their own continuation do so. Otherwise the wrapper is chosen by
        // whether the completion's context is the empty one.
        return if (block is CreatableContinuation) {
            block.create(receiver, completion)
        } else {
            val context = completion.getContext()
            if (context === EmptyContext.instance) {
                RestrictedBlockContinuation(receiver, completion, block)
            } else {
                ContextBlockContinuation(completion, context, block, receiver)
            }
        }
    }

    fun invokeBlock(block: ValueProvider, p: PropertyRef): Any? {
        return block.invoke()
    }

    /**
     * Only ASCII A-Z are lowered, so the result does not depend on the default locale: "ÀB"
     * becomes "Àb".
     */
    fun toLowerAscii(str: String): String {
        val sb = StringBuilder(str.length)
        var i2 = 0
        while (i2 < str.length) {
            var c2 = str[i2]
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

    fun isInSet(classDescriptor: ClassNode): Boolean {
        val defaults = SetHolder.defaults
        // True only for builtin classes whose class id name is in the default set.
        if (ClassChecks.isBuiltin(classDescriptor)) {
            val builtins = SetHolder.defaults
            val classId = ClassIds.classIdOf(classDescriptor)
            if (ListUtils.contains(builtins, classId?.name())) {
                return true
            }
        }
        return false
    }

    fun loadClassOrNull(classLoader: ClassLoader, fqName: String): Class<*>? {
        return try {
            // Passing false for initialize means static initializers do not run while probing.
            Class.forName(fqName, false, classLoader)
        } catch (unused: ClassNotFoundException) {
            null
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        // Any exception from close is swallowed; a null closeable does nothing.
        kotlin.runCatching {
            closeable?.close()
        }
    }

    fun jvmErasure(type: ClassifierRef): ClassRef {
        if (type !is ClassRef) {
            if (type !is TypeParameterRef) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            }
            val upperBounds = type.getUpperBounds()
            // The erasure is the first upper bound that is a class other than an interface or
            // annotation. Failing that, it is the first bound, and with no bounds it is Any.
            var typeErasure: TypeRef? = upperBounds.firstOrNull {
                val classDescriptor = (it as TypeRefImpl).getType().typeConstructor().declarationDescriptor()
                classDescriptor is ClassNode &&
                    classDescriptor.kind() != ClassKindNode.INTERFACE &&
                    classDescriptor.kind() != ClassKindNode.ANNOTATION_CLASS
            }
            if (typeErasure == null) {
                typeErasure = ListUtils.firstOrNull(upperBounds)
            }
            return if (typeErasure != null) {
                jvmErasureOrThrow(typeErasure)
            } else {
                KClassFactory.instance.getOrCreate(Any::class.java)
            }
        }
        return type
    }

    fun buildSignedParams(params: Map<String, Any?>): String? {
        // The TreeMap hands the keys to JSONObject in sorted order, so the hashed text does not
        // depend on the caller's map order. Only these five keys are used, and client_secret is
        // always read from WCoreData rather than from params.
        val params = TreeMap(
            mapOf<String, Any?>(
                "client_id" to params["client_id"], "client_secret" to WCoreData.get().getString(
            "client_secret"), "category" to params["category"], "event_id" to params["event_id"], "timestamp" to params["timestamp"]))
        return SdkUtils2.md5Hex(JSONObject(params as Map<*, *>?).toString())
    }

    fun checkArgument(condition: String, param: Boolean) {
        if (!param) {
            throw IllegalArgumentException(condition)
        }
    }

    /**
     * This is the standard sRGB encoding curve; the exponent is 1/2.4. For example, linear 0.214
     * maps back to about 0.5.
     */
    fun linearToSrgb(v: Float): Float {
        return if (v <= 0.0031308f) {
            v * 12.92f
        } else {
            (Math.pow(v.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }
    }

    fun jvmErasureOrThrow(type: TypeRef): ClassRef {
        val classifier = type.classifier()
        if (classifier != null) {
            return jvmErasure(classifier)
        }
        throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
    }

    // Copies the type parameters under the new owner and substitutes their upper bounds.
    fun substituteWithBounds(
        typeParameters: List<TypeParameterNode>,
        originalSubstitution: SubstitutionNode?,
        newContainingDeclaration: DeclarationNode?,
        result: MutableList<TypeParameterDecl>?,
        wasSubstitutorChanged: BooleanArray?
    ): TypeSubstitutorNode? {
        if (originalSubstitution == null) {
            throwArgumentError(6)
        }
        if (newContainingDeclaration == null) {
            throwArgumentError(7)
        }
        if (result == null) {
            throwArgumentError(8)
        }
        val hashMap = HashMap<Any?, Any?>()
        // The first pass creates every copy before any bound is substituted, so a bound that
        // refers to a sibling parameter can already map to that sibling's copy.
        val hashMap2 = HashMap<TypeParameterNode, TypeParameterDecl>()
        var i2 = 0
        for (next in typeParameters) {
            // The copy keeps its position in the list as its index.
            val copy = MutableTypeParameter.create(
                newContainingDeclaration,
                next.getAnnotations(),
                next.isReified(),
                next.variance(),
                next.getName(),
                i2,
                next.source()
            )
            hashMap[next.typeConstructor()] = TypeProjectionNode(copy.defaultType())
            hashMap2[next] = copy
            result.add(copy)
            i2++
        }
        val defaults = SubstitutionDefaults.instance
        val substitution = MapSubstitution(hashMap, false)
        val descriptorSubstitutor = TypeSubstitutorNode.create(originalSubstitution, substitution)
        val descriptorSubstitutorForBoundsOfAnotherParameters =
            TypeSubstitutorNode.create(WrappedSubstitution(originalSubstitution), substitution)
        for (next2 in typeParameters) {
            val copy2 = hashMap2[next2] as MutableTypeParameter
            for (upperBound in next2.getUpperBounds()) {
                val classifier = upperBound.typeConstructor().declarationDescriptor()
                val descriptorSubstitutor2 =
                    if (classifier is TypeParameterNode &&
                        CommonHelpers.refersToTypeParameters(classifier, null, null)
                    ) {
                        descriptorSubstitutor
                    } else {
                        descriptorSubstitutorForBoundsOfAnotherParameters
                    }
                // A failed substitution returns null at once, which leaves the remaining copies
                // without bounds and not marked initialized.
                val substituteBound =
                    descriptorSubstitutor2.substitute(upperBound, VarianceNode.OUT_VARIANCE)
                        ?: return null
                // The flag is set only when a bound came back as a different object, and only if
                // the caller passed an array.
                if (substituteBound !== upperBound && wasSubstitutorChanged != null) {
                    wasSubstitutorChanged[0] = true
                }
                if (copy2.initialized) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: ${copy2.describe()}")
                }
                // Ignorable bounds are dropped and are never added to the copy.
                if (CommonHelpers.isIgnorableBound(substituteBound)) {
                    continue
                } else {
                    copy2.bounds.add(substituteBound)
                }
            }
            // Each copy is initialized exactly once, after all its bounds are in place.
            if (copy2.initialized) {
                throw IllegalStateException("Type parameter descriptor is already initialized: ${copy2.describe()}")
            }
            copy2.initialized = true
        }
        return descriptorSubstitutor
    }

    /**
     * This is the standard sRGB decoding curve. For example, 0.5 gives about 0.214, and values up
     * to 0.04045 are scaled linearly.
     */
    fun srgbToLinear(v: Float): Float {
        return if (v <= 0.04045f) {
            v / 12.92f
        } else {
            Math.pow(((v + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }
    }

    // Only reads the shared tag; the value itself is not used.
    fun warmUpLogConfig() {
        val tag = LogConfig.tag
    }

    fun isEmulator(): Boolean {
        val str = Build.FINGERPRINT
        val str2 = Build.MODEL
        val str3 = Build.MANUFACTURER
        val str4 = Build.BRAND
        val str5 = Build.DEVICE
        val str6 = Build.PRODUCT
        if (str.startsWith("generic") || str.lowercase(Locale.getDefault()).contains("vbox") || str.lowercase(Locale.getDefault()).contains("test-keys") || str2.contains("google_sdk") || str2.contains(
                "Emulator"
            ) || str2.contains("Android SDK built for x86") || str3.contains("Genymotion") || str4.startsWith(
                "generic"
            ) && str5.startsWith("generic") || "google_sdk" == str6
        ) {
            return true
        }
        // Only the first read of up to 4096 bytes is examined, so a marker later in the file is
        // not seen.
        for (str7 in arrayOf("/proc/tty/drivers", "/proc/cpuinfo")) {
            var str8: String?
            try {
                val exec = Runtime.getRuntime().exec("cat $str7")
                val inputStream: InputStream = exec.inputStream
                val bArr = ByteArray(4096)
                val length = inputStream.read(bArr)
                inputStream.close()
                str8 = if (length > 0) String(bArr, 0, length) else null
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
        // A SecurityException while reading identifiers is ignored, and the file checks still run.
        try {
            val imei = WCoreData.get().getString("imei1")
            if (WCoreData.get().sessionId() == "15555215554") {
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

    /**
     * A null or empty input returns null rather than the digest of an empty string, and any
     * exception also gives null. The bytes use the platform default charset, so non-ASCII input
     * depends on it.
     */
    fun md5(str: String?): String? {
        return try {
            if (TextUtils.isEmpty(str)) {
                return null
            }
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            instance.update(str!!.toByteArray(Charset.defaultCharset()))
            bytesToHex(instance.digest())
        } catch (unused: Exception) {
            null
        }
    }

    fun hasNoExtensionReceiver(type: PropertyDescriptorNode): Boolean {
        return type.extensionReceiver() == null
    }

    /**
     * Each byte becomes two lowercase hex chars, high nibble first. Masking with 0xff before the
     * shift keeps negative bytes from sign-extending, so byte -1 gives "ff" and 0xAB gives "ab".
     */
    fun bytesToHex(bytes: ByteArray?): String? {
        if (bytes == null) {
            LogManager.get().log(Collections.singletonList("DigestUtils"), "bytes is null")
            return null
        }
        val length = bytes.size
        if (length > bytes.size) {
            throw IndexOutOfBoundsException()
        }
        val size = length * 2
        val chars = CharArray(size)
        var index = 0
        for (i in 0 until length) {
            val b = bytes[i].toInt()
            val next = index + 1
            val digits = hexDigits
            chars[index] = digits[(b and 0xff) shr 4]
            index += 2
            chars[next] = digits[b and 0xf]
        }
        return String(chars, 0, size)
    }

    fun getUnboxMethods(type: SimpleTypeNode): ArrayList<Method>? {
        val names = collectInlineNames(TypeConversions.normalize(type)) ?: return null
        val list = ArrayList<String>(CollectionSizes.sizeOrDefault(names))
        val iterator = names.iterator()
        while (iterator.hasNext()) {
            // For example, "a-x" becomes the method name "unbox-impl-a-x". getDeclaredMethod
            // throws if the class lacks such a method.
            list.add("unbox-impl-" + iterator.next())
        }
        val classifier = type.typeConstructor().declarationDescriptor()
        val unboxClass = JavaClassLookup.findJavaClass(classifier as ClassNode)!!
        val methods = ArrayList<Method>(CollectionSizes.sizeOrDefault(list))
        for (name in list) {
            methods.add(unboxClass.getDeclaredMethod(name))
        }
        return methods
    }

    fun checkState(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    fun requireNonNullArgument(value: Any?) {
        requireNotNull(value, "Argument must not be null")
    }
}
