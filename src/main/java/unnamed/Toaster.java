/*
 * Static toast front end. init stores the application, registers the activity tracker and creates
 * the toast handler. show builds an ItemState, fills in the default handler, style and view slot,
 * and lets the style adjust the item. It then schedules display on the handler's main-thread
 * Handler, replacing any toast still pending.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;

public final class Toaster {
    public static Application application;
    public static ViewSlot<?> provider;
    public static ToastHandler toastHandler;
    public static ToolkitUtils defaultStyle;
    public static Boolean fallbackEnabled;

    public static void init(Application app) {
        ViewSlot<?> viewSlot = provider;
        // Setup runs again only while a piece is missing. A later call after full setup is
        // ignored, and a provider that was already set is kept.
        if (application == null || toastHandler == null || viewSlot == null) {
            application = app;
            ActivityTracker tracker = ActivityTracker.getInstance();
            if (app != null) {
                app.registerActivityLifecycleCallbacks(tracker);
            }
            ToastHandlerImpl handlerImpl = new ToastHandlerImpl();
            toastHandler = handlerImpl;
            handlerImpl.application = application;
            if (viewSlot == null) {
                viewSlot = new DefaultViewSlot();
            }
            provider = viewSlot;
        }
    }

    public static void show(CharSequence charSequence) {
        ItemState item = new ItemState();
        item.count = -1;
        item.text = charSequence;
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        } else if (charSequence == null || charSequence.length() == 0) {
        } else {
            if (item.style == null) {
                item.style = toastHandler;
            }
            if (item.mode == null) {
                if (defaultStyle == null) {
                    defaultStyle = new ToolkitUtils();
                }
                item.mode = defaultStyle;
            }
            if (item.animator == null) {
                item.animator = provider;
            }
            item.mode.onResult(item);
            // Unless the style set a count, text longer than 20 characters gets 1 and shorter text
            // gets 0. For example, 25 characters gives 1.
            if (item.count == -1) {
                item.count = item.text.length() > 20 ? 1 : 0;
            }
            ToastHandlerImpl handlerImpl = (ToastHandlerImpl) item.style;
            Handler handler = ToastHandlerImpl.mainHandler;
            Object obj = handlerImpl.token;
            // Clearing everything posted with this token means only the latest toast requested
            // within the 200 ms delay is shown.
            handler.removeCallbacksAndMessages(obj);
            handler.postAtTime(handlerImpl.new ShowTask(item), obj, SystemClock.uptimeMillis() + 200);
        }
    }
}
