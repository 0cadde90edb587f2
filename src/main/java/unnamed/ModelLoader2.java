package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public interface ModelLoader2<Model, Data> {
    boolean handles(@NonNull Model model);
    /**
     * Returning null is allowed; callers must check before using the result.
     */
    @Nullable
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);
    final class LoadData<Data> {
        public final CacheKey key;
        public final List<CacheKey> alternateKeys;
        public final DataFetcher<Data> fetcher;
        public LoadData(@NonNull CacheKey key, @NonNull DataFetcher<Data> fetcher) {
            // This constructor always stores an empty list, so alternate keys are never set
            // through it.
            List<CacheKey> alternateKeys = Collections.emptyList();
            // Key, alternate keys and fetcher each pass a null check before their field is
            // assigned.
            AppUtils2.requireNotNull(key, "Argument must not be null");
            this.key = key;
            AppUtils2.requireNotNull(alternateKeys, "Argument must not be null");
            this.alternateKeys = alternateKeys;
            AppUtils2.requireNotNull(fetcher, "Argument must not be null");
            this.fetcher = fetcher;
        }
        public LoadData() {
            throw null;
        }
    }
}
