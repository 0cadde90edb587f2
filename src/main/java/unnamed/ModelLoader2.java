/*
 * A loader contract with two steps. handles reports whether a model is supported. buildLoadData
 * then returns a LoadData (key, alternate keys and fetcher) for that model at a given width,
 * height and options, or null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

public interface ModelLoader2<Model, Data> {
    boolean handles(@NonNull Model model);
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);
    final class LoadData<Data> {
        public final Key key;
        public final List<Key> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public LoadData(@NonNull Key key, @NonNull DataFetcher<Data> fetcher) {
            // Alternate keys are always empty here, so only the primary key identifies the load.
            List<Key> alternateKeys = Collections.emptyList();
            // A null key or fetcher fails at these checks with the given message, so no LoadData
            // is built with a null field.
            Preconditions.checkNotNull(key, "Argument must not be null");
            this.key = key;
            Preconditions.checkNotNull(alternateKeys, "Argument must not be null");
            this.alternateKeys = alternateKeys;
            Preconditions.checkNotNull(fetcher, "Argument must not be null");
            this.fetcher = fetcher;
        }
        public LoadData() {
            throw null;
        }
    }
}
