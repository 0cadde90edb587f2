package unnamed;

import androidx.annotation.Nullable;

public interface ValueCallback2 {

    /**
     * May return null, so callers must handle absence.
     */
    @Nullable
    NamedNode resolve(DeferredHost deferredHost, PendingTarget pendingTarget, Callback callback);
}
