/*
 * An ad handle that is shown by passing it an Android Context.
 */
package unnamed;

import android.content.Context;

public interface AdShowable extends AdHandle {
    void show(Context context);
}
