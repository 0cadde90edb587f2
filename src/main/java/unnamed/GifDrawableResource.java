/*
 * Adapts a GIF drawable to the resource interface: it reports the byte cost of the decoder plus
 * the first frame, readies the first frame for drawing, and on recycle tears down the frame loader
 * so its bitmaps and pending frame requests are released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifFrameLoader;

public final class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    public final Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Example: a decoder holding 40,000 bytes plus a 10,000-byte first frame reports 50,000.
     */
    public final int getSize() {
        GifFrameLoader frameLoader = ((GifDrawable) this.drawable).state.frameLoader;
        return frameLoader.gifDecoder.getByteSize() + frameLoader.firstFrameSize;
    }

    /**
     * prepareToDraw asks the platform to build the first frame's drawing cache before the frame is
     * first shown.
     */
    public final void initialize() {
        ((GifDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
    }

    public final void recycle() {
        GifDrawable gifDrawable = (GifDrawable) this.drawable;
        gifDrawable.stop();
        gifDrawable.isRecycled = true;
        GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
        gifFrameLoader.callbacks.clear();
        Bitmap bitmap = gifFrameLoader.firstFrame;
        if (bitmap != null) {
            gifFrameLoader.bitmapPool.put(bitmap);
            // Nulling the field after the bitmap goes back to the pool stops a second recycle from
            // putting the same bitmap in twice.
            gifFrameLoader.firstFrame = null;
        }
        gifFrameLoader.isRunning = false;
        GifFrameLoader.DelayTarget frameTarget = gifFrameLoader.current;
        RequestManager manager = gifFrameLoader.requestManager;
        // The current, next and pending frame targets are each cleared through the request manager
        // and nulled, skipping any that are already null.
        if (frameTarget != null) {
            manager.clear(frameTarget);
            gifFrameLoader.current = null;
        }
        GifFrameLoader.DelayTarget frameTarget2 = gifFrameLoader.next;
        if (frameTarget2 != null) {
            manager.clear(frameTarget2);
            gifFrameLoader.next = null;
        }
        GifFrameLoader.DelayTarget frameTarget3 = gifFrameLoader.pendingTarget;
        if (frameTarget3 != null) {
            manager.clear(frameTarget3);
            gifFrameLoader.pendingTarget = null;
        }
        gifFrameLoader.gifDecoder.clear();
        // isCleared is set only after the decoder and every frame target have been released.
        gifFrameLoader.isCleared = true;
    }
}
