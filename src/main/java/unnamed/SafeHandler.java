/*
 * Wraps another Handler and runs its handleMessage for messages sent to this one, printing and
 * discarding BadTokenException and IllegalStateException while letting any other exception
 * propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public final class SafeHandler extends Handler {

    public final Handler target;

    public SafeHandler(Handler handler) {
        this.target = handler;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            this.target.handleMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        }
    }
}
