package unnamed;

import androidx.annotation.NonNull;

/**
 * Gets shown and hidden events; both pass a non-null ManagerLifecycleListener.
 */
public interface VisibilityListener {

  void onShown(@NonNull final ManagerLifecycleListener frameImpl);

  void onHidden(@NonNull final ManagerLifecycleListener frameImpl);
}
