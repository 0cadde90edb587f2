package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class AssetUriLoader<Data> implements ModelLoader {

  public final AssetManager assetManager;
  public final AssetOpener<Data> opener;

  public AssetUriLoader(AssetManager assetManager, AssetOpener<Data> opener) {
    this.assetManager = assetManager;
    this.opener = opener;
  }

  @Override
  public LoadData buildLoadData(@NonNull Object model, int width, int height,
                                @NonNull Options options) {
    // The model must be a Uri; any other object fails this cast with ClassCastException.
    Uri uri = (Uri) model;
    // skips the "file:///android_asset/" prefix
    String assetPath = uri.toString().substring(22);
    return new LoadData<>(new ObjectKey(uri),
        opener.open(assetManager, assetPath));
  }

  @Override
  public boolean handles(@NonNull Object model) {
    Uri uri = (Uri) model;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  public interface AssetOpener<Data> {
    DataFetcher<Data> open(AssetManager assetManager, String assetPath);
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>, AssetOpener<AssetFileDescriptor> {

    public final AssetManager assetManager;

    public AssetFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> open(AssetManager asset, String path) {
      return new FileDescriptorAssetPathFetcher(asset, path);
    }

    @Override
    public void teardown() {}
  }

  public static final class AssetStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, AssetOpener<InputStream> {

    public final AssetManager assetManager;

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public DataFetcher<InputStream> open(AssetManager asset, String path) {
      return new AssetInputStreamLoader(asset, path);
    }

    @Override
    public void teardown() {}
  }
}
