/*
 * Callback that resolves a NamedNode from a Lottie drawable, composition and layer, possibly
 * returning null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ValueCallback2 {

    @Nullable
    NamedNode resolve(LottieDrawable deferredHost, LottieComposition pendingTarget, BaseLayer callback);
}
