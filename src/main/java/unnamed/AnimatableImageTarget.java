/*
 * Binds an ImageView to a loaded resource, passed to subclasses through setResource, and tracks
 * the resource when it is Animatable. A ready Animatable is started at once, and onStart and
 * onStop resume and pause it. Load started, failed and cleared each drop the resource and the
 * tracked animation and show the given drawable in the view.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AnimatableImageTarget<Z> extends ViewBoundTarget<ImageView, Z> {
    @Nullable
    public Animatable animatable;

    public AnimatableImageTarget(View view) {
        super(view);
    }

    public abstract void setResource(@Nullable Z z);

    @Override
    public final void onLoadFailed(@Nullable Drawable drawable) {
        setResource(null);
        // Clearing the reference keeps a later onStart from restarting an animation that is no
        // longer shown.
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onResourceReady(@NonNull Object z) {
        // Subclasses receive every ready resource, Animatable or not.
        setResource((Z) z);
        if (z instanceof Animatable) {
            this.animatable = (Animatable) z;
            this.animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable drawable) {
        super.onLoadStarted(drawable);
        if (this.animatable != null) {
            // The previous animation is stopped before its reference is dropped, so it does not
            // keep running once it can no longer be reached.
            this.animatable.stop();
        }
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }
}
