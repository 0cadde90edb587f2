/*
 * Holds a resource transformer whose transform passes its input through, plus a companion of
 * stateless helpers over a type model, override resolution and coroutine resumption. The type
 * helpers unwrap a type and branch on its kind: a two-bound ClassTypeImpl yields its lower or
 * upper bound, a plain ClassTypeRef yields itself, and any other kind throws
 * UnmatchedBranchException. isNullableType and hasOverrideType call each other, following a type
 * parameter's representative upper bound until some bound answers. The static and non-static
 * override variants both funnel into one collector that fills an insertion-ordered set.
 * RESUME_TOKEN is the only shared value.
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

/**
 * Library internals that were merged into CryptoApkUtils: a Glide resource transformer,
 * kotlin-reflect type and override helpers and a coroutine resume helper. They name members that no
 * served library holds, so this file stays out of the build (pom.xml out.of.build); the app's part
 * of CryptoApkUtils (AES/RSA, VPN/ADB checks, APK signing block) compiles without them.
 */
abstract class CryptoApkUtilsLibrary : ResourceTransformer {
    /**
     * Identity transform: the same resource object comes back and options are not read.
     */
    override fun transform(resource: DecodeResult, options: DecodeOptions): DecodeResult? {
        return resource
    }

    /**
     * Only erasedUpperBound is used; parameter, typeAttr and the eraser are ignored, and the
     * result is always an out-projection of that bound.
     */
    fun getProjectedType(
        parameter: Bounded?,
        typeAttr: KotlinTypeAttr,
        typeParameterUpperBoundEraser: Eraser,
        erasedUpperBound: AdDataType
    ): ProjectedType = ProjectedTypeImpl(erasedUpperBound, TypeVariance.OUT_VARIANCE)


    companion object {

        @JvmField
        val RESUME_TOKEN = ResumeToken("RESUME_TOKEN")

        // Answers false for any type whose declaration is not a Bounded type parameter. Otherwise
        // it defers to isNullableType on the parameter's representative upper bound. For example,
        // T with the single bound String? is nullable because that bound is nullable-annotated.
        @JvmStatic
        fun hasOverrideType(type: AdDataType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            val bounded = if (descriptor is Bounded) {
                descriptor
            } else {
                null
            }
            // The elvis return covers both a null descriptor and a descriptor of another kind.
            val parameter = bounded ?: return false
            return isNullableType(parameter.findRepresentativeUpperBound())
        }

        // The collector adds into a LinkedHashSet, so results keep the order in which
        // generateOverrides reports them and a repeated member is kept only once. isStatic is
        // handed to the collector unchanged.
        @JvmStatic
        fun resolveOverridesInternal(name: SymbolName, membersFromSupertypes: Collection<*>, membersFromCurrent: Collection<*>?, classDescriptor: ClassModel,
            errorReporter: OverrideErrorReporter, overridingUtil: OverrideResolver, isStatic: Boolean
        ): LinkedHashSet<Any> {
            val linkedHashSet = LinkedHashSet<Any>()
            overridingUtil.generateOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, OverridingCollector(errorReporter, linkedHashSet, isStatic))
            return linkedHashSet
        }

        // Avoids building a chain when either side is empty. When both scopes are empty, second is
        // returned, because the first test already succeeds.
        @JvmStatic
        fun concatScopes(first: PackageScope, second: PackageScope): PackageScope {
            return if (first.isEmpty) {
                second
            } else {
                if (second.isEmpty) first else ScopeChain(first, second)
            }
        }

        // The conversion is called on the target unit with the source unit as its argument;
        // swapping the two wrappers would invert the conversion.
        @JvmStatic
        fun convertTimeUnit(
            value: Long,
            sourceUnit: TimeUnitWrapper,
            targetUnit: TimeUnitWrapper
        ): Long {
            return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
        }

        // Picks the lower bound of a two-bound type. asUpperClassType is the same dispatch but
        // picks the upper bound.
        @JvmStatic
        fun asClassTypeForward(type: AdDataType): ClassTypeRef {
            val unwrapped = type.unwrap()
            if (unwrapped is ClassTypeImpl) {
                return unwrapped.lowerBound
            }
            if (unwrapped is ClassTypeRef) {
                return unwrapped
            }
            throw UnmatchedBranchException()
        }

        @JvmStatic
        fun asUpperClassType(type: AdDataType): ClassTypeRef {
            val unwrapped = type.unwrap()
            if (unwrapped is ClassTypeImpl) {
                return unwrapped.upperBound
            }
            if (unwrapped is ClassTypeRef) {
                return unwrapped
            }
            throw UnmatchedBranchException()
        }

        // A null result means "no origin". wrapWithOriginOf relies on this to leave a type
        // unwrapped when the origin is not a DelegatingType.
        @JvmStatic
        fun getUnwrappedType(type: AdDataType): AdDataType? {
            if (type is DelegatingType) {
                return type.attachedType
            }
            return null
        }

        // True exactly for the two-bound kind that asClassTypeForward and asUpperClassType split
        // into lower and upper bounds.
        @JvmStatic
        fun isSpecialType(type: AdDataType): Boolean {
            return type.unwrap() is ClassTypeImpl
        }

        // Peels DelegatingType layers recursively before any check, so the origin wrapper is
        // applied to the innermost delegate.
        @JvmStatic
        fun wrapWithOrigin(type: ResolvedType, origin: AdDataType?): ResolvedType {
            if (type is DelegatingType) {
                return wrapWithOrigin(type.delegate, origin)
            }
            // A missing origin, or an origin equal to the peeled type, returns that type without a
            // wrapper.
            if (origin == null || origin == type) {
                return type
            }
            if (type is ClassTypeRef) {
                return OriginClassType(type, origin)
            }
            if (type is ClassTypeImpl) {
                return OriginClassTypeImpl(type, origin)
            }
            throw UnmatchedBranchException()
        }

        // The origin is taken from origin's attached type, so a non-delegating origin yields null
        // and the result is just type with its delegating layers peeled.
        @JvmStatic
        fun wrapWithOriginOf(type: ResolvedType, origin: AdDataType): ResolvedType {
            return wrapWithOrigin(type, getUnwrappedType(origin))
        }

        // Kotlin's && binds tighter than ||, so the condition reads descriptor != null && ((type
        // parameter && builtin generic && name != SPECIAL) || nullable-annotated). A null
        // descriptor therefore falls to hasOverrideType, which also returns false.
        @JvmStatic
        fun isNullableType(type: AdDataType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            // The cast to ClassModel runs only after the first two tests pass; a descriptor
            // passing them that is not a ClassModel throws ClassCastException.
            return if (descriptor != null && (descriptor.isTypeParameter() && descriptor.isBuiltinGeneric() && ClassNames.getFqName(
                    descriptor as ClassModel
                ) != AnnotationNames.SPECIAL || type.isNullableAnnotated)
            ) {
                true
            } else {
                hasOverrideType(type)
            }
        }

        // Same resolution as resolveOverridesInternal with isStatic set to true;
        // membersFromCurrent may be null.
        @JvmStatic
        fun resolveStaticOverrides(
            name: SymbolName,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: ClassModelImpl,
            errorReporter: OverrideErrorReporter,
            overridingUtil: OverrideResolver
        ): LinkedHashSet<Any> {
            return resolveOverridesInternal(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                true
            )
        }

        // Same as resolveStaticOverrides but with isStatic false, for instance members.
        @JvmStatic
        fun resolveNonStaticOverrides(
            name: SymbolName,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassModel,
            errorReporter: OverrideErrorReporter,
            overridingUtil: OverrideResolver
        ): LinkedHashSet<Any> {
            return resolveOverridesInternal(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                false
            )
        }

        // The third constructor flag is always false here.
        @JvmStatic
        fun createLazyAnnotations(owner: LazyOwner, annotationsOwner: AnnotationsOwner): LazyAnnotations {
            return LazyAnnotations(owner, annotationsOwner, false)
        }

        // Searches only when the annotation class has exactly one supertype. It returns the first
        // member of that supertype whose name equals name. Zero or several supertypes, or no
        // matching member, give null.
        @JvmStatic
        fun findAnnotationParameterByName(name: SymbolName, annotationClass: ClassModel): ParameterModel? {
            val supertypes = annotationClass.supertypes
            return if (supertypes.size != 1) {
                null
            } else {
                val single = supertypes.iterator().next()
                for (p in single.getMembers()) {
                    if (p.getName() == name) {
                        return p
                    }
                }
                null
            }
        }

        // Tries the last name segment as a top-level class of the parent package first. If nothing
        // is found there, it recurses on the parent as a class and looks in its member scope. For
        // example, a.b.C.D is first looked up in package a.b.C; failing that, class a.b.C is found
        // through package a.b and D is read from its members. The recursion ends at the root,
        // which yields null.
        @JvmStatic
        fun findClassByFqName(moduleDescriptor: ModuleModel, fqName: QualifiedName): ClassModel? {
            val fromBuiltins = LookupMode.FROM_BUILTINS
            if (fqName.isRoot) {
                return null
            }
            val parent = fqName.parent()
            val members = moduleDescriptor.getPackage(parent).packageScope
            // This cast throws ClassCastException if a package scope is not a ClassifierScope.
            val classifier = (members as ClassifierScope).getClassifier(
                fqName.shortName(),
                fromBuiltins
            ) as? ClassModel
            return if (classifier != null) {
                classifier
            } else {
                // A miss at this level also gives null, so a name that is neither a package class
                // nor a nested class resolves to null.
                val outerClass = findClassByFqName(moduleDescriptor, fqName.parent())
                val outerScope = if (outerClass != null) outerClass.memberScope else null
                val nestedClassifier = if (outerScope != null) {
                    outerScope.getClassifier(
                        fqName.shortName(),
                        fromBuiltins
                    )
                } else {
                    null
                }
                if (nestedClassifier is ClassModel) {
                    nestedClassifier
                } else {
                    null
                }
            }
        }

        // Walks up the containers until it reaches the declaration that sits directly under a
        // ModuleDescriptorRef. That declaration is returned only if it is a Classifier; otherwise
        // the result is null. A declaration with no container, or a module itself, gives null
        // straight away.
        @JvmStatic
        fun findOwnerClass(declaration: DeclarationModel): Classifier? {
            val container = declaration.containingDeclaration
            return if (container == null || declaration is ModuleDescriptorRef) {
                null
            } else {
                if (container.containingDeclaration !is ModuleDescriptorRef) {
                    findOwnerClass(container)
                } else if (container is Classifier) {
                    container
                } else {
                    null
                }
            }
        }

        // The state is read once, and the result is either a failure wrapping its exception or its
        // value. With useUndispatched, the continuation must be a ContinuationWrapper or the cast
        // throws. The dispatched context element is installed on the current thread before
        // resuming.
        @JvmStatic
        fun Outcome<*>.completeResume(continuation: ResumableContinuation, useUndispatched: Boolean) {
            val state = getState()
            val exception: Throwable? = getException(state)
            val result: Any? = if (exception != null) {
                ResultUtils.createFailure(exception)
            } else {
                getValue(state)
            }

            if (useUndispatched) {
                val dispatched = continuation as ContinuationWrapper
                val delegate = dispatched.continuation
                val context = delegate.context
                val oldValue = ContextUtils.updateThreadContext(context, dispatched.contextElement)
                // NO_THREAD_ELEMENTS means installing the element changed nothing, so no
                // undispatched tracking is started.
                val startedUndispatched = if (oldValue !== ContextUtils.NO_THREAD_ELEMENTS) {
                    delegate.startUndispatched(context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.continuation.resumeWith(result)
                } finally {
                    // Restoring sits in finally so it also runs when resumeWith throws. It is
                    // skipped only when an undispatched tracker exists and has started, in which
                    // case restoring is left to it.
                    if (startedUndispatched == null || startedUndispatched.isNotStarted()) ContextUtils.restoreThreadContext(context, oldValue)
                }
            } else {
                continuation.resumeWith(result)
            }
        }
    }
}
