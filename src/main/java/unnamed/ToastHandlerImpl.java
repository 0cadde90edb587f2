package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Posts Toaster's items to the main thread under one token, and shows each with its view slot:
 * count 1 (long text) shows long, else short.
 */
public final class ToastHandlerImpl implements ToastHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object token = new Object();
    public Application application;

    public final class ShowTask implements Runnable {
        public final ItemState item;

        public ShowTask(ItemState item) {
            this.item = item;
        }

        @Override
        public void run() {
            int duration = item.count == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            item.animator.create(application, item.text, duration).show();
        }
    }
}
