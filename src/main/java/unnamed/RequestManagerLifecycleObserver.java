/*
 * When a lifecycle-bound manager is destroyed, removes that Lifecycle's entry from the retriever's
 * lifecycleToRequestManager map. Start and stop events are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class RequestManagerLifecycleObserver implements ManagerLifecycleListener {
    public final com.bumptech.glide.manager.LifecycleRequestManagerRetriever requestManager;
    public final Lifecycle lifecycle;

    public RequestManagerLifecycleObserver(com.bumptech.glide.manager.LifecycleRequestManagerRetriever requestManager, Lifecycle lifecycle) {
        this.requestManager = requestManager;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        // Without this removal the map would keep the destroyed Lifecycle as a key.
        this.requestManager.lifecycleToRequestManager.remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
        // Do nothing
    }

    @Override
    public final void onStop() {
        // Do nothing
    }
}
