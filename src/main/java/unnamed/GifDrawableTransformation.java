/*
 * Applies a Bitmap transformation to an animated GIF by transforming its first frame and handing
 * the transformation and that result to the GIF's frame loader. The incoming resource is mutated
 * in place and returned as is. equals, hashCode and the disk cache key all come from the wrapped
 * transformation, so two wrappers around equal transformations act as one cache entry.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class GifDrawableTransformation implements Transformation<GifDrawable> {

    public final Transformation<Bitmap> transformation;

    public GifDrawableTransformation(Transformation<Bitmap> transformation) {
        // Fails at construction rather than at first transform when no transformation is given.
        AppUtils2.requireNotNull(transformation, "Argument must not be null");
        this.transformation = transformation;
    }

    @Override
    @NonNull
    public final Resource transform(@NonNull android.content.Context context, @NonNull Resource resource, int i, int i2) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap firstFrame = gifDrawable.state.frameLoader.firstFrame;
        // Wrapping the frame with the pool lets recycle return its bitmap to the pool.
        BitmapResource bitmapResource = new BitmapResource(firstFrame, bitmapPool);
        Transformation<Bitmap> transformation = this.transformation;
        Resource transformed = transformation.transform(context, bitmapResource, i, i2);
        // The intermediate resource is only released when the transformation produced a new one
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        // The frame loader keeps both the transformation and its transformed first frame.
        gifDrawable.state.frameLoader.setFrameTransformation(transformation, bitmap);
        // The same resource goes back, since the change lives in the drawable's frame loader.
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GifDrawableTransformation) {
            return this.transformation.equals(((GifDrawableTransformation) obj).transformation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformation.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.transformation.updateDiskCacheKey(messageDigest);
    }
}
