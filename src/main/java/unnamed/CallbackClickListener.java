/*
 * Dialog click listener that ignores which button was pressed and hands the stored
 * Handler.Callback a Message whose what is BUTTON_POSITIVE; a null callback makes clicks do
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public final class CallbackClickListener implements DialogInterface.OnClickListener {

    private final Handler.Callback callback;

    public CallbackClickListener(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.handleMessage(Message.obtain(null, DialogInterface.BUTTON_POSITIVE));
        }
    }
}
