/*
 * An ad handle shown inside a ViewGroup, with a SplashAdListener attached.
 */
package unnamed;

import android.view.ViewGroup;

public interface AdViewShowable extends AdHandle {
    void show(ViewGroup viewGroup);

    void setListener(SplashAdListener listener);
}
