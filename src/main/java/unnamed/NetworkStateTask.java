/*
 * Checks whether an available active network exists and passes the answer to a new
 * NetworkStateReporter bound to context. The current TaskGuard is then finished.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateTask implements Runnable {
    public Context context;

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        try {
            NetworkStateReporter reporter = new NetworkStateReporter();
            reporter.context = context;
            // Stays false when there is no ConnectivityManager, when there is no active network,
            // or when the lookup throws.
            boolean connected = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
            }
            reporter.onNetworkState(connected);
        } catch (Throwable th) {
            Context appContext = GlobalContext.appContext;
        } finally {
            // Runs even if reporting throws, so the guard is finished on every path.
            TaskGuard.of(TaskScope.get()).finish();
        }
    }
}
