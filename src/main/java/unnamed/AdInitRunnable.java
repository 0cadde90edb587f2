package unnamed;

import com.dravator.common.data.WCoreData;

/**
 * Starts the ad SDK for the splash. The pending next page (WadAdManager.pendingNextPage[0]) runs when
 * the SDK reports its start (WadAdManager's AdCallbacks); when the start is refused at once (user
 * opt-out, review, unsafe device) or was made before in this process (nothing reports again) it runs
 * here.
 */
public final class AdInitRunnable implements Runnable {
    public final WadAdManager manager;

    public AdInitRunnable(WadAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean startedBefore = manager.initialized;
        manager.init(WCoreData.get().getContext());
        if (!manager.initialized || startedBefore) {
            showNextPage(manager);
        }
    }

    /** Runs the pending next page once. */
    public static void showNextPage(WadAdManager manager) {
        NextPageCallback next;
        synchronized (manager.pendingNextPage) {
            next = manager.pendingNextPage[0];
            manager.pendingNextPage[0] = null;
        }
        if (next != null) {
            next.showNextPage();
        }
    }
}
