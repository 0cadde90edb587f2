/*
 * Passes an already decoded Bitmap model through the decoding step unchanged: decode wraps the
 * model in a BitmapResource, whose size is the bitmap's byte count and whose recycle leaves the
 * bitmap alone.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * A simple {@link ResourceDecoder} that can decode {@link Bitmap}s
 * from {@link Bitmap}s.
 */
public final class BitmapResourceDecoder implements ResourceDecoder {

  /**
   * The requested width, height and options are not applied, so the bitmap keeps its own
   * dimensions.
   */
  @Override
  public Resource decode(
      @NonNull Object model, int width, int height, @NonNull Options options) {
    Bitmap bitmap = (Bitmap) model;
    return new BitmapResource(bitmap);
  }

  @Override
  public boolean handles(@NonNull Object model, @NonNull Options options) {
    // The cast makes any non-Bitmap model fail with ClassCastException, so every model that gets
    // past it is accepted.
    Bitmap bitmap = (Bitmap) model;
    return true;
  }

  public static final class BitmapResource implements Resource {
    public final Bitmap bitmap;

    public BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Object get() {
      return bitmap;
    }

    @Override
    public int getSize() {
        // Reported size is the bitmap's byte count from Glide's Util, so it grows with the
        // bitmap's pixel dimensions.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }
  }
}
