/*
 * Relays native ad exposure and click events to a ResultSource as show and click notifications,
 * while errors and status changes are ignored.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class NativeAdListenerAdapter implements NativeADEventListener {

    /**
     * Receives every relayed show and click notification.
     */
    public final ResultSource delegate;

    public NativeAdListenerAdapter(ResultSource source) {
        this.delegate = source;
    }

    @Override
    public final void onADExposed() {
        delegate.notifyOnShowAd();
    }

    @Override
    public final void onADClicked() {

        delegate.notifyOnClickAd();
    }

    @Override
    public final void onADError(AdError error) {
    }

    @Override
    public final void onADStatusChanged() {
    }
}
