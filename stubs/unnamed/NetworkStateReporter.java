// Stand-in: the ad SDK's network state listener, named as unnamed/NetworkStateTask names it: it keeps the
// state it is told.
package unnamed;

import android.content.Context;

public final class NetworkStateReporter {
    public Context context;
    public boolean connected;

    public void onNetworkState(boolean connected) {
        this.connected = connected;
    }
}
