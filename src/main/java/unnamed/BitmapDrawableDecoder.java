/*
 * Adapts a Glide decoder that yields Bitmaps into one that yields BitmapDrawables. handles defers
 * entirely to the wrapped decoder. decode wraps that decoder's Bitmap resource, together with the
 * given Resources, in a LazyBitmapDrawableResource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

    public final Resources resources;

    public final ResourceDecoder<DataType, Bitmap> decoder;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        this.resources = resources;
        this.decoder = decoder;
    }

    @Override
    public final boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        return this.decoder.handles(source, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull Options options) throws IOException {
        Resource<Bitmap> bitmapResource = this.decoder.decode(source, width, height, options);
        // A null result from the wrapped decoder passes through as null. Otherwise the drawable is
        // created only when the returned resource is read.
        return bitmapResource == null ? null : LazyBitmapDrawableResource.obtain(this.resources, bitmapResource);
    }
}
