// Stand-in for Toaster's request that shows a toast's view in an activity's window (not served here),
// named as unnamed/ActivityRunnableTask names it; only the members it calls. The view goes into the
// activity's content frame and is taken out after the toast's duration or on cancel.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

public final class ToastController {
    public static final Handler handler = ToastHandlerImpl.mainHandler;

    public final Activity activity;
    public final ToastView toast;
    public ActivityHost host;
    public boolean immediate = true;
    public boolean cancelled;
    public final Runnable hideRunnable = this::removeView;
    public final Runnable showRunnable = this::addView;

    public ToastController(Activity activity, ToastView toast) {
        this.activity = activity;
        this.toast = toast;
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(hideRunnable);
        if (immediate) {
            removeView();
        } else {
            handler.post(hideRunnable);
        }
    }

    private void addView() {
        Activity window = host != null && host.activity != null ? host.activity : activity;
        if (!(toast instanceof AbstractToast) || window.isFinishing()) {
            return;
        }
        AbstractToast customToast = (AbstractToast) toast;
        View view = customToast.view;
        if (view == null) {
            return;
        }
        removeView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, customToast.gravity);
        params.leftMargin = customToast.xOffset;
        params.topMargin = customToast.yOffset;
        ((ViewGroup) window.findViewById(android.R.id.content)).addView(view, params);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, customToast.duration == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    private void removeView() {
        if (!(toast instanceof AbstractToast) || ((AbstractToast) toast).view == null) {
            return;
        }
        ViewParent parent = ((AbstractToast) toast).view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(((AbstractToast) toast).view);
        }
    }
}
