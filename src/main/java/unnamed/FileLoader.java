/*
 * Glide ModelLoader that turns a File into data through a pluggable FileOpener. A factory builds a
 * loader around its opener. buildLoadData pairs a cache key made from the File with a FileFetcher.
 * When Glide calls loadData, the fetcher opens the file and passes the result to the callback, and
 * cleanup later closes it with the same opener. The two nested factories fix the data type to
 * InputStream or ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/** 文件加载器 - 处理本地文件的加载。*/

/**
 * A {@link ModelLoader} for loading data from files.
 *
 * @param <Data> The type of data that will be loaded from the file (InputStream or
 *     ParcelFileDescriptor for public implementations).
 */
public final class FileLoader<Data> implements ModelLoader<File, Data> {
  /**
   * Debug logging under this tag happens only when Log.isLoggable allows it.
   */
  private static final String TAG = "FileLoader";

  public final FileOpener<Data> fileOpener;

  public FileLoader(FileOpener<Data> fileOpener) {
    this.fileOpener = fileOpener;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull File model, int width, int height, @NonNull Options options) {
    // ObjectKey relies on File equality, which is path-based, so two loads of the same path share
    // a cache key.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, fileOpener));
  }

  @Override
  public boolean handles(@NonNull File model) {
    // Accepts every File; whether it can actually be opened is only found out in loadData.
    return true;
  }

  /**
   * Factory for loading {@link InputStream}s from {@link File}s.
   * 输入流工厂 - 加载文件为InputStream类型数据。
   */
  public static final class StreamFactory extends FileLoaderFactory<InputStream> {
    public StreamFactory(FileOpener opener) {
      super(opener);
    }
  }

  /**
   * Factory for loading {@link ParcelFileDescriptor}s from {@link File}s.
   * 文件描述符工厂 - 加载文件为ParcelFileDescriptor类型数据。
   */
  public static final class ParcelFileDescriptorFactory
      extends FileLoaderFactory<ParcelFileDescriptor> {
    public ParcelFileDescriptorFactory(FileOpener opener) {
      super(opener);
    }
  }

  /**
   * A {@link ModelLoaderFactory} for loading data from {@link File}s.
   */
  public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
    public final FileOpener<Data> opener;

    public FileLoaderFactory(FileOpener<Data> opener) {
      this.opener = opener;
    }

    @NonNull
    @Override
    public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // Each build call creates a new loader that shares this factory's opener.
      return new FileLoader<>(opener);
    }

    /**
     * No resources are held by the factory, so there is nothing to release.
     */
    @Override
    public void teardown() {}

  }

  public static final class FileFetcher<Data> implements DataFetcher<Data> {
    public final File file;
    public final FileOpener<Data> opener;
    /**
     * Holds the opened resource so cleanup can close it; it stays null if open threw or loadData
     * never ran.
     */
    public Data data;

    public FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
      try {
        // Only FileNotFoundException is caught below; any other exception from open propagates to
        // the caller.
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "Failed to open file", e);
        }
        // The failure goes to Glide through the callback instead of being thrown.
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Skips closing when nothing was opened. Any IOException from close is swallowed, so cleanup
      // never throws it.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Opening happens synchronously inside loadData, so there is no in-flight work to interrupt.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the data came from the device rather than the network.
      return DataSource.LOCAL;
    }
  }

  /**
   * open creates the resource, close releases the same object later, and getDataClass reports the
   * type for getDataClass above.
   */
  public interface FileOpener<Data> {
    void close(Data data) throws IOException;

    Class<Data> getDataClass();

    Data open(File file) throws FileNotFoundException;
  }
}
