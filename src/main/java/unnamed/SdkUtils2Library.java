/*
 * Compares type signatures structurally through a TypeContext, maps variance to projection kinds,
 * and wraps or looks up annotations. isSameSignature and isEquivalentType call each other: a
 * signature match needs equal typeId, kind, null-or-not nullability and type arguments, then
 * per-argument star, variance and equivalent types. Equivalence of two refs uses their class
 * descriptors when both have one, otherwise their lower and upper bounds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;
import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library internals that were merged into SdkUtils2: kotlin-reflect signature, annotation and type
 * helpers. They name kotlin-reflect's types, which no served library holds, so this file stays out
 * of the build (pom.xml out.of.build); the rest of SdkUtils2 (OkHttp's request-method rules and
 * Gson's number limits among it) compiles without them.
 */
abstract class SdkUtils2Library {
	/**
	 * Goes by ordinal: 0 gives INV, 1 gives IN, 2 gives OUT; any other ordinal throws
	 * UnexpectedVarianceException.
	 */
	public static final Projection mapDirection(Variance variance) {
		switch (variance.ordinal()) {

			case 0:
				return Projection.INV;

			case 1:
				return Projection.IN;

			case 2:
				return Projection.OUT;

			default:
				throw new UnexpectedVarianceException();
		}
	}
	/**
	 * Identical refs return true at once, before any lookup in the context.
	 */
	public static boolean isEquivalentType(TypeContext typeContext, TypeRef typeRef, TypeRef typeRef2) {
		if (typeRef == typeRef2) {
			return true;
		}
		ClassDescriptor classOf = typeContext.classOf(typeRef);
		ClassDescriptor classOf2 = typeContext.classOf(typeRef2);
		// Both refs must resolve to a class; if only one does, the code falls through to the
		// bounds comparison.
		if (classOf != null && classOf2 != null) {
			return isSameSignature(typeContext, classOf, classOf2);
		}
		BoundsPair boundsOf = typeContext.boundsOf(typeRef);
		BoundsPair boundsOf2 = typeContext.boundsOf(typeRef2);
		// If either ref has no bounds pair, the types count as different.
		if (boundsOf == null || boundsOf2 == null) {
			return false;
		}
		// Upper bounds are compared only after the lower bounds match; both must match.
		if (isSameSignature(typeContext, typeContext.lower(boundsOf), typeContext.lower(boundsOf2))) {
			return isSameSignature(typeContext, typeContext.upper(boundsOf), typeContext.upper(boundsOf2));
		}
		return false;
	}
	/**
	 * The list keeps the input order and length; an empty array gives an empty list.
	 */
	public static final ArrayList wrapAnnotations(Annotation[] annotations) {
		Intrinsics.requireParam(annotations, "<this>");
		ArrayList arrayList = new ArrayList(annotations.length);
		for (Annotation annotation : annotations) {
			arrayList.add(new AnnotationWrapper(annotation));
		}
		return arrayList;
	}
	public static boolean isSameSignature(TypeContext typeContext, TypeNode typeNode, TypeNode typeNode2) {
		// Nullability is compared only as present or absent, not by value.
		if (typeContext.typeId(typeNode) != typeContext.typeId(typeNode2) || typeContext.kindOf(typeNode) != typeContext.kindOf(typeNode2) || (typeContext.nullabilityOf(typeNode) == null) != (typeContext.nullabilityOf(typeNode2) == null) || !typeContext.sameTypeArgs(typeContext.argsOf(typeNode), typeContext.argsOf(typeNode2))) {
			return false;
		}
		// When the context reports the same nodes, the argument walk is skipped.
		if (typeContext.sameNodes(typeNode, typeNode2)) {
			return true;
		}
		int typeId = typeContext.typeId(typeNode);
		// The loop count is the typeId value, which the first check made equal for both nodes.
		for (int i = 0; i < typeId; i++) {
			ParamRef argAt = typeContext.argAt(typeNode, i);
			ParamRef argAt2 = typeContext.argAt(typeNode2, i);
			// Two stars match without comparing variance or type; a star on one side only fails.
			if (typeContext.isStar(argAt) != typeContext.isStar(argAt2)) {
				return false;
			}
			if (!typeContext.isStar(argAt)) {
				if (typeContext.varianceOf(argAt) != typeContext.varianceOf(argAt2)) {
					return false;
				}
				if (!isEquivalentType(typeContext, typeContext.getType(argAt), typeContext.getType(argAt2))) {
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Returns the first annotation whose resolved fully qualified name equals fqNameRef, wrapped,
	 * or null when none match or the array is empty.
	 */
	public static final AnnotationWrapper findAnnotation(Annotation[] annotations, FqNameRef fqNameRef) {
		Annotation next;
		Intrinsics.requireParam(annotations, "<this>");
		Intrinsics.requireParam(fqNameRef, "fqName");
		int length = annotations.length;
		int i = 0;
		while (true) {
			if(i<length){
				next=annotations[i];
				// A match leaves the branch empty, so next keeps this annotation and the loop
				// falls through to the return.
				if(Intrinsics.sameValue(ClassIdResolver.resolve(AnnotationTypeUtil.classIdOf(AnnotationTypeUtil.annotationClass(next))).asFqName(), fqNameRef)){
				}else{
					i++;
					continue;
				}
			}else{
				next=null;
			}
			Annotation annotation = next;
			return annotation != null ? new AnnotationWrapper(annotation) : null;
		}
	}
	/**
	 * Beyond the null check the parameter is unused; the result is always NoResult.INSTANCE.
	 */
	public static final NoResult defaultTypeScope(TypeParam typeParam) {
		Intrinsics.requireParam(typeParam, "<this>");
		return NoResult.INSTANCE;
	}
}
