package unnamed;

import android.view.View;

/** A banner ad: its view is put into a container by the caller. */
public interface BannerAd extends AdHandle {
    View getBannerView();
}
