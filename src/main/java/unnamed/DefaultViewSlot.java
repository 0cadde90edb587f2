/*
 * Creates a plain system toast with the given text and duration, acting as the default ViewSlot.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The system's plain text toast.
 */
public final class DefaultViewSlot implements ViewSlot<Toast> {
    @Override
    public Toast create(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
