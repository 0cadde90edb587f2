/*
 * Keeps a public list of bindings, where each binding pairs a data class with a Glide Encoder for
 * the same type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import com.bumptech.glide.load.Encoder;

/**
 * Holds registered class bindings.
 */
public final class ItemRegistry {

    /**
     * The list is raw, so nothing at compile time limits its entries to ClassBinding objects.
     */
    public final ArrayList bindings = new ArrayList<>();


    public static final class ClassBinding<T> {
        public final Class<T> dataClass;
        public final Encoder<T> loader;

        public ClassBinding(@NonNull Class<T> dataClass, @NonNull Encoder<T> loader) {
            this.dataClass = dataClass;
            this.loader = loader;
        }
    }


}
