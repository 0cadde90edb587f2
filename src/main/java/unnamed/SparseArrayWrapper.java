/*
 * Collects keyed values into a SparseArray through chained put calls and exposes them as a
 * PluginValueSet through build, get or getResult, which all wrap the same array. SparseArrayResult
 * reads each key with a typed getter that checks the stored value's type. On a missing key or a
 * type mismatch it falls back to a default of 0, false, null or the given one. from() goes the
 * other way, copying a value set's entries into a fresh wrapper.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * Builds the keyed SparseArray of a mediation bridge call and reads it back as a value set.
 */
public class SparseArrayWrapper {
    // A bridge function that answers nothing, for callers that were given none.
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = params -> null;

    public final SparseArray<Object> entries;

    public SparseArrayWrapper(SparseArray<?> sparseArray) {
        // A given array is used as is, not copied, so puts through this wrapper write into the
        // caller's array; the cast is unchecked.
        this.entries = sparseArray == null ? new SparseArray<>() : (SparseArray<Object>) sparseArray;
    }

    public static SparseArrayWrapper create() {
        return new SparseArrayWrapper(new SparseArray<>());
    }

    public static SparseArrayWrapper getInstance() {
        return create();
    }

    // Starts from a copy of the given set's entries, so the given set stays as it was.
    public static SparseArrayWrapper from(PluginValueSet values) {
        SparseArrayWrapper wrapper = create();
        if (values != null && values.sparseArray() != null) {
            SparseArray<Object> source = values.sparseArray();
            for (int i = 0; i < source.size(); i++) {
                wrapper.entries.put(source.keyAt(i), source.valueAt(i));
            }
        }
        return wrapper;
    }

    public SparseArrayWrapper putString(int key, String value) {
        entries.put(key, value);
        return this;
    }

    public SparseArrayWrapper putBoolean(int key, boolean value) {
        entries.put(key, value);
        return this;
    }

    public SparseArrayWrapper putInt(int key, int value) {
        entries.put(key, value);
        return this;
    }

    /**
     * Unlike the other putters, the value comes before the key.
     */
    public SparseArrayWrapper putFloat(float value, int key) {
        entries.put(key, value);
        return this;
    }

    public SparseArrayWrapper putObject(int key, Object value) {
        entries.put(key, value);
        return this;
    }

    public SparseArrayResult build() {
        // The result wraps this wrapper's own array, not a copy, so puts made after build are
        // still visible through the result.
        return new SparseArrayResult(entries);
    }

    public SparseArrayResult get() {
        return build();
    }

    public SparseArrayResult getResult() {
        return build();
    }

    public static class SparseArrayResult implements PluginValueSet {
        private final SparseArray<Object> values;

        SparseArrayResult(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = values.get(key);
            // Any Number is narrowed by intValue, so a stored 2.7f reads as 2; a missing key or a
            // String such as "3" gives the default.
            return value instanceof Number ? ((Number) value).intValue() : defaultValue;
        }

        @Override
        public boolean booleanValue(int key) {
            Object value = values.get(key);
            // A missing key or a non-Boolean value reads as false.
            return value instanceof Boolean && (Boolean) value;
        }

        @Override
        public float floatValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }

        @Override
        public double doubleValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).doubleValue() : 0d;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = values.get(key);
            // No conversion is done: a stored Integer 5 gives defaultValue, not "5".
            return value instanceof String ? (String) value : defaultValue;
        }

        // A value of another type than asked for reads as null.
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // The live backing array; from() copies out of it, which turns a result back into an
            // editable wrapper.
            return values;
        }
    }
}
