/*
 * Collects static helpers: a fixed service list holding one AndroidExceptionPreHandler typed as a
 * CoroutineExceptionHandler, a two-entry SparseArray write, and string concatenation. As an
 * InstanceFactory, each create call returns a new empty ArrayList.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

/**
 * 服务加载与若干拼接辅助方法；同时作为创建空 ArrayList 的工厂。
 */
public final class ServiceRegistry implements InstanceFactory {

    /**
     * 服务加载逻辑：手动列出服务提供者。
     */
    public static Iterator scanServices() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable cause) {
            // Any Throwable raised while building the list is rewrapped, keeping its message and
            // cause.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    /**
     * 在 SparseArray 中写入两项：key → firstValue，otherKey → value。
     */
    public static void storePair(int firstValue, SparseArray target, int key,
                                 int otherKey, String value) {
        // If key equals otherKey, the second put replaces firstValue with value.
        target.put(key, firstValue);
        target.put(otherKey, value);
    }

    /**
     * 把 int 的十六进制形式追加到 builder 并返回拼接结果。
     */
    public static String withParams(int hashCode, StringBuilder builder) {
        // For example, 255 appends "ff", and negative values use two's complement, so -1 appends
        // "ffffffff".
        builder.append(Integer.toHexString(hashCode));
        return builder.toString();
    }

    /**
     * 拼接 header、整数与 suffix 并返回。
     */
    public static String decorate(String header, int hashCode, String suffix) {
        StringBuilder sb = new StringBuilder(header);
        // append(int) writes decimal, unlike withParams, so 255 appends "255".
        sb.append(hashCode);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
