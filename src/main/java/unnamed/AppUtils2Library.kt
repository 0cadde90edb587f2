/*
 * Collects reflection, coroutine, crash-report, digest and colour helpers in one object with no
 * state of its own, beyond the hex digit table. The reflection helpers chain into one another.
 * unboxIfInline uses getDescriptorType, resolveJavaClassFor and getUnboxMethod to call a value
 * class's unbox method on a value. getUnboxMethods uses collectInlineNames to build multi-field
 * unbox names. jvmErasure and jvmErasureOrThrow recurse through upper bounds, and
 * substituteOrThrow checks its arguments before handing off to substituteWithBounds. md5 feeds its
 * digest to bytesToHex, and the remaining helpers stand alone.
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

/**
 * Library internals that were merged into AppUtils2: kotlin-reflect descriptor and inline-class helpers, coroutine
 * intrinsics, the crash SDK's unique-key filler and log-config reads, a digest helper, Material's colour
 * interpolation. They name members that no served library holds, so this file stays out of the build (pom.xml
 * out.of.build); the app's part of AppUtils2 compiles without them.
 */
object AppUtils2Library {
    /**
     * Lowercase digits indexed by nibble value, so bytesToHex output is always lowercase.
     */
    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /**
     * Returns the value unchanged unless the descriptor's receiver type resolves to a Java class,
     * in which case that class's unbox-impl is invoked on the value. The class comes from the
     * descriptor's receiver type, not from the runtime class of paramType.
     */
    fun unboxIfInline(paramType: Any?, descriptor: CallableMember): Any? {
        var value = paramType
        // A property descriptor carrying the special flag bypasses unboxing entirely.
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

    /**
     * Writes "unique_key" into the report JSON only when every part is present. The crash time
     * must be positive, the aid must parse to a positive int, the channel must be non-empty and
     * not "0", and decoded.uniqueName must be non-empty. Example: aid "12", channel "ch",
     * crash_time 5000 give "android_12_ch_5000_" followed by decoded's string form.
     */
    fun fillUniqueKey(context: CrashEvent, target: CrashReport, decoded: DecodedInfo?) {
        val jSONObject: JSONObject = context.json ?: return
        if (decoded == null) {
            return
        }
        // optLong yields 0 when crash_time is absent, which fails the later crash-time check.
        val optLong = jSONObject.optLong("crash_time")
        val config = ConfigHolder.instance
        val aid: String? = if (config != null) config.values()["aid"] as? String else null
        var r02 = 0
        if (!TextUtils.isEmpty(aid)) {
            try {
                // An aid that is not a number leaves r02 at 0, so no key is written.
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
                // A failed put is passed to wp.z, and the report is left without the key.
                wp.z(e2)
            }
        }
    }
    /**
     * Only a ClassNode that passes isClassType is looked up; anything else yields null. A
     * class-type classifier with no matching Java class throws, with its name and class id in the
     * message.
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
    // Only reads the shared tag; the value itself is not used.
    fun preloadLogConfig() {
        val tag = LogConfig.tag
    }

    /**
     * Returns the caller unchanged only when nothing involves an inline type. The descriptor must
     * not be a value-class member, and no context receiver or value parameter may be inline-typed.
     * The return type must not be a class type, and the receiver type must not be inline.
     * Otherwise the caller is wrapped in UnboxingCaller, which carries isDefault.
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

    /**
     * Treats typeParametersCount as a bit mask of overrides: bit 1 forces isOperation to false,
     * bit 2 forces isNullable to false, and bit 4 drops the placeholder. Example: 5 clears
     * operation and placeholder but keeps the given nullability. The constructor takes nullable
     * before operation, the reverse of the parameter order.
     */
    fun createWithDefaults(
        type: TypeUsageKind,
        isOperation: Boolean,
        isNullable: Boolean,
        placeholder: TypeParameterDecl?,
        typeParametersCount: Int
    ): TypeUsageAttributes {
        val operation = if (typeParametersCount and 1 != 0) false else isOperation
        val nullable = if (typeParametersCount and 2 != 0) false else isNullable
        val parameter = if (typeParametersCount and 4 != 0) null else placeholder
        val set =
            if (parameter != null) AppLogger.singletonSet(parameter) else null
        return TypeUsageAttributes(type, nullable, operation, set, 34)
    }

    /**
     * Prefers the continuation's intercepted form. A continuation that is not interceptable, or
     * that returns null from intercepted(), is returned as it came.
     */
    fun getIntercepted(continuation: ContinuationRef<*>): ContinuationRef<*> {
        val interceptable = continuation as? InterceptableContinuation
        if (interceptable != null) {
            val intercepted = interceptable.intercepted()
            if (intercepted != null) {
                return intercepted
            }
        }
        return continuation
    }

    /**
     * The extension receiver's type wins. Otherwise, with a dispatch receiver, a constructor gives
     * the receiver's type and a class member gives its class's default type. A member whose
     * container is not a ClassNode, or a descriptor with no receiver, yields null.
     */
    fun getDescriptorType(descriptor: CallableMember): TypeNode? {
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

    /**
     * Each null argument is reported through throwArgumentError with its position code 1 to 3. No
     * change flag is requested from substituteWithBounds, and a null result from it becomes an
     * AssertionError.
     */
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
        return substituteWithBounds(
            typeParameters,
            originalSubstitution,
            newContainingDeclaration,
            result,
            null
        )
            ?: throw AssertionError("Substitution failed")
    }

    /**
     * Value classes expose their wrapped value through a declared method named unbox-impl. Its
     * absence is turned into a ReflectionInternalError naming the class and the descriptor.
     */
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
        // Equal colours and fractions outside (0, 1) are returned directly without any conversion.
        // A fraction of 0 or less gives i2, and 1 or more gives i3.
        if (i2 == i3) {
            return i2
        }
        if (f2 <= 0.0f) {
            return i2
        }
        if (f2 >= 1.0f) {
            return i3
        }
        // Alpha is blended as a plain 0..1 fraction; only the red, green and blue channels pass
        // through srgbToLinear and back through linearToSrgb.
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
        // Each channel is rounded to 0..255 and packed as alpha<<24 | red<<16 | green<<8 | blue.
        val alpha = Math.round(linear * 255.0f) shl 24
        val rgb = (Math.round(red) shl 16) or alpha or (Math.round(green) shl 8)
        return Math.round(blue) or rgb
    }

    /**
     * Returns null for a type that is not an inline class. For an inline class it lists field
     * names depth-first, prefixing nested fields with their parent and "-". Example: fields x and
     * y, where y is itself inline with fields a and b, give ["x", "y-a", "y-b"].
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
            // The loop reads the multi-field representation, so an inline class whose
            // representation is of another kind reaches a null here.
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
     * A non-nullable type gives its class directly. A nullable type gives the class only when its
     * unwrapped type is neither nullable nor primitive; otherwise the result is null. A classifier
     * that is not a class also yields null.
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

    /**
     * A block that can build its own continuation does so. Otherwise the empty context, compared
     * by identity, gets the restricted continuation, and any other context is passed to
     * ContextBlockContinuation. Note the different argument order between the two constructors.
     */
    fun createCoroutine(receiver: Any?, completion: ContinuationRef<*>, block: Function2<*, *, *>): ContinuationRef<*> {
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

    /**
     * The property reference p is not consulted; the result is whatever the block returns.
     */
    fun invokeBlock(block: ValueProvider, p: PropertyRef): Any? {
        return block.invoke()
    }


    /**
     * True only for a builtin class whose class id name appears in SetHolder.defaults; every other
     * class gives false.
     */
    fun isInSet(classDescriptor: ClassNode): Boolean {
        val defaults = SetHolder.defaults
        if (ClassChecks.isBuiltin(classDescriptor)) {
            val builtins = SetHolder.defaults
            val classId = ClassIds.classIdOf(classDescriptor)
            if (ListUtils.contains(builtins, classId?.name())) {
                return true
            }
        }
        return false
    }

    /**
     * A class reference is returned as is. A type parameter erases to its first upper bound whose
     * classifier is a real class, meaning not an interface or annotation, and falls back to the
     * first bound. A parameter with no bounds erases to Any. Example: T bounded by Comparable<T>
     * and Number erases to Number.
     */
    fun jvmErasure(type: ClassifierRef): ClassRef {
        if (type !is ClassRef) {
            if (type !is TypeParameterRef) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            }
            val upperBounds = type.getUpperBounds()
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
                // Bounds that are themselves type parameters are resolved recursively through
                // jvmErasureOrThrow.
                jvmErasureOrThrow(typeErasure)
            } else {
                KClassFactory.instance.getOrCreate(Any::class.java)
            }
        }
        return type
    }

    /**
     * A type without a classifier cannot be erased and throws.
     */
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
        // Two passes are needed: every copy must be created and mapped before any bound is
        // substituted, because a bound may refer to another parameter of the same list.
        val hashMap = HashMap<Any?, Any?>()
        val hashMap2 = HashMap<TypeParameterNode, TypeParameterDecl>()
        var i2 = 0
        for (next in typeParameters) {
            // Each copy keeps the original's annotations, reification, variance, name and source,
            // but takes its index in this list and the new owner.
            val copy = MutableTypeParameter.create(
                newContainingDeclaration,
                next.getAnnotations(),
                next.isReified(),
                next.variance(),
                next.getName(),
                i2,
                next.source()
            )
            // Maps the original parameter's constructor to the copy's default type, so
            // substitution redirects references from old parameters to the copies.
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
                val substituteBound =
                    descriptorSubstitutor2.substitute(upperBound, VarianceNode.OUT_VARIANCE)
                        ?: return null
                // wasSubstitutorChanged[0] is only ever set to true, never reset, so the caller
                // should pass it in as false.
                if (substituteBound !== upperBound && wasSubstitutorChanged != null) {
                    wasSubstitutorChanged[0] = true
                }
                // A copy must not be initialized while its bounds are still being added. Each copy
                // is marked initialized exactly once, after its last bound.
                if (copy2.initialized) {
                    throw IllegalStateException("Type parameter descriptor is already initialized: ${copy2.describe()}")
                }
                // Ignorable bounds are skipped, so a copy may end with fewer bounds than its
                // original.
                if (CommonHelpers.isIgnorableBound(substituteBound)) {
                    continue
                } else {
                    copy2.bounds.add(substituteBound)
                }
            }
            if (copy2.initialized) {
                throw IllegalStateException("Type parameter descriptor is already initialized: ${copy2.describe()}")
            }
            copy2.initialized = true
        }
        return descriptorSubstitutor
    }

    // Only reads the shared tag; the value itself is not used.
    fun warmUpLogConfig() {
        val tag = LogConfig.tag
    }

    fun hasNoExtensionReceiver(type: PropertyDescriptorNode): Boolean {
        return type.extensionReceiver() == null
    }

    /**
     * A null array is logged under "DigestUtils" and yields null. Each byte becomes two lowercase
     * hex characters, high nibble first. Example: byte 0xAB (-85) gives 171 shr 4 = 10, which is
     * "a", and 171 and 0xf = 11, which is "b". A 16-byte MD5 digest therefore gives 32 characters.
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

    /**
     * Builds one "unbox-impl-" name per flattened field, for example "unbox-impl-y-a". Each name
     * is fetched as a declared method of the type's Java class, so a missing method throws
     * NoSuchMethodException. A non-inline type yields null.
     */
    fun getUnboxMethods(type: SimpleTypeNode): ArrayList<Method>? {
        val names = collectInlineNames(TypeConversions.normalize(type)) ?: return null
        val list = ArrayList<String>(CollectionSizes.sizeOrDefault(names))
        val iterator = names.iterator()
        while (iterator.hasNext()) {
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

    /**
     * A null or empty string gives null, as does any exception. The text is encoded with the
     * platform default charset, so the hash of non-ASCII text depends on that charset.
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
}
