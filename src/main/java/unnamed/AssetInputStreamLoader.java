package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.data.AssetPathFetcher;

/**
 * Opens an asset as a raw InputStream. close() casts its argument, so it must receive the stream
 * returned by loadResource.
 */
public final class AssetInputStreamLoader extends AssetPathFetcher {
    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Object loadResource(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    public AssetInputStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }
}
