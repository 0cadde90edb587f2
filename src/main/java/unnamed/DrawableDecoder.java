/*
 * Passes a Drawable through the decoder interface. handles always reports true, and decode wraps
 * the same Drawable in a DrawableResource without using width, height or options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableDecoder implements DataDecoder {
    @Override
    public final boolean handles(@NonNull Object data, @NonNull Options options) {
        Drawable source = (Drawable) data;
        return true;
    }

    @Override
    @Nullable
    public final DecodeResult decode(@NonNull Object data, int width, int height, @NonNull Options options) {
        Drawable source = (Drawable) data;
        // A null source yields null rather than a resource.
        return source != null ? new DrawableResource(source) : null;
    }
}
