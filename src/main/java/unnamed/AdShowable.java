package unnamed;

import android.content.Context;

/**
 * An ad handle that shows itself, given only a Context.
 */
public interface AdShowable extends NativeAdHandle {
    void show(Context context);
}
