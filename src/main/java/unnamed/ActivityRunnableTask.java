/*
 * Adapts a ToastController, bound to the given activity through an ActivityHost, to the
 * AbstractToast show and cancel calls, delegating both to that controller. show runs the
 * controller's show runnable at once on the main thread, and otherwise hands it to the handler the
 * controller class shares.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ActivityRunnableTask extends AbstractToast {
    public final ToastController request;

    public ActivityRunnableTask(Activity activity) {
        super();

        ToastController redirectToastRequest = new ToastController(activity, this);
        redirectToastRequest.immediate = false;
        ActivityHost host = new ActivityHost();
        host.activity = activity;
        redirectToastRequest.host = host;
        this.request = redirectToastRequest;
    }

    @Override
    public final void cancel() {
        request.cancel();
    }

    @Override
    public final void show() {
        ToastController toastController = request;
        // After the controller is cancelled, show does nothing.
        if (!toastController.cancelled) {
            boolean isOnMainLooper = Looper.myLooper() == Looper.getMainLooper();
            Runnable showRunnable = toastController.showRunnable;
            if (isOnMainLooper) {
                showRunnable.run();
            } else {
                // Removing any pending copy before posting means repeated show calls from
                // background threads leave at most one queued run of the runnable.
                ToastController.handler.removeCallbacks(showRunnable);
                ToastController.handler.post(showRunnable);
            }
        }
    }
}
