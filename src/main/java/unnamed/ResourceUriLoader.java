/*
 * Loads data for Uris with file, content or android.resource schemes, with the kind of data
 * decided by a UriOpener. Each nested factory holds a ContentResolver, acts as the opener itself
 * and builds a loader around itself. buildLoadData then hands the Uri to that factory's open to
 * get a Glide DataFetcher for streams, parcel file descriptors or asset file descriptors.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * A {@link ModelLoader} for translating {@link Uri}s to {@link AssetFileDescriptor}s,
 * {@link ParcelFileDescriptor}s or {@link InputStream}s.
 *
 * @param <Data> The type of data for a given URI.
 */
public final class ResourceUriLoader<Data> implements ModelLoader {
  /**
   * The set is unmodifiable and fixed at class load; a Uri whose scheme is missing or not listed
   * here is rejected by handles.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(
              ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT,
              ContentResolver.SCHEME_ANDROID_RESOURCE)));
  /**
   * Chooses the fetcher type, and is supplied by the factory that built this loader.
   */
  public final UriOpener<Data> opener;

  /**
   * Creates a data fetcher for a Uri.
   */
  public interface UriOpener<Data> {
    DataFetcher<Data> open(Uri uri);
  }

  /**
   * Factory for loading {@link InputStream}s from Uris.
   */
  public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriOpener<InputStream> {
    public final ContentResolver resolver;

    public InputStreamFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public final DataFetcher<InputStream> open(Uri uri) {
        // Returns a Glide fetcher that reads the Uri through the resolver as an InputStream.
        return new StreamLocalUriFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The factory passes itself as the opener, so the loader's Data type matches this factory's
      // output.
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {}
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from Uris.
   */
  public static final class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriOpener<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public ParcelFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public final DataFetcher<ParcelFileDescriptor> open(Uri uri) {
      return new FileDescriptorLocalUriFetcher(resolver, uri);
    }

    @NonNull
    @Override
    public final ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {}
  }

  /**
   * Factory for loading {@link AssetFileDescriptor}s from Uris.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriOpener<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver resolver) {
      this.resolver = resolver;
    }

    @Override
    public final DataFetcher<AssetFileDescriptor> open(Uri uri) {
        return new AssetFileDescriptorLocalUriFetcher(resolver, uri);
    }

    @Override
    public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(this);
    }

    @Override
    public void teardown() {}
  }

  public ResourceUriLoader(UriOpener<Data> opener) {
    this.opener = opener;
  }

  @Override
  public final LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
    Uri uri = (Uri) model;
    return new LoadData<>(new ObjectKey(uri), opener.open(uri));
  }

  @Override
  public final boolean handles(@NonNull Object model) {
    // Non-Uri models fail on this cast with ClassCastException rather than returning false.
    Uri uri = (Uri) model;
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }
}
