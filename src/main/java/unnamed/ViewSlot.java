package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the toast that Toaster shows for a text.
 */
public interface ViewSlot<T extends Toast> {
    T create(Context context, CharSequence text, int duration);
}
