package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class UriLoader<Data> implements ModelLoader {
    /**
     * Matching is exact and case-sensitive, so "HTTP" is not handled; a Uri without a scheme
     * yields null, which this set never contains.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<GlideUrl, Data> loader;

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        /**
         * Builds a loader for http and https URIs that delegates to the loader registered for
         * {@link GlideUrl} models producing an {@link InputStream}.
         */
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {}
    }

    public UriLoader(ModelLoader<GlideUrl, Data> loader) {
        this.loader = loader;
    }

    /**
     * Returns {@code true} if the given {@link Uri} has an http or https scheme.
     */
    @Override
    public boolean handles(@NonNull Object model) {
        // Any model that is not a Uri fails here with a ClassCastException instead of returning
        // false.
        Uri uri = (Uri) model;
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Converts the {@link Uri} to a {@link GlideUrl} and lets the wrapped loader build the load data.
     */
    @Override
    public LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        // The full Uri string, including query and fragment, becomes the GlideUrl given to the wrapped
        // loader.
        GlideUrl url = new GlideUrl(uri.toString());
        return loader.buildLoadData(url, width, height, options);
    }
}
