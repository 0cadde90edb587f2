package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.manager.LifecycleListener;

/**
 * Gets shown and hidden events; both pass a non-null LifecycleListener.
 */
public interface VisibilityListener {

  void onShown(@NonNull final LifecycleListener frameImpl);

  void onHidden(@NonNull final LifecycleListener frameImpl);
}
