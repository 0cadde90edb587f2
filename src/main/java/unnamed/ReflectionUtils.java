/*
 * Two helpers: one appends the Kotlin class for a Java class to a builder, the other writes two
 * SparseArray entries.
 */
package unnamed;

import android.util.SparseArray;

import kotlin.jvm.internal.ReflectionFactory;

public final class ReflectionUtils {
    public static String appendTypeName(ReflectionFactory typeResolver, Class pt, StringBuilder sb) {
        sb.append(typeResolver.getOrCreateKotlinClass(pt));
        return sb.toString();
    }

    public static void putPair(int arrSize, SparseArray sparseArray, int index, int key, Class pt) {
        // Stores arrSize under index and pt under key; if index equals key, only pt remains.
        sparseArray.put(index, arrSize);
        sparseArray.put(key, pt);
    }
}
