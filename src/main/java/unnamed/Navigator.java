package unnamed;

import android.app.Activity;
import android.content.Context;

import com.dravator.app.ui.activity.ActivityManager;

/**
 * Opens the page a route key names, through the page names ActivityManager routes. A null context
 * means the screen on top.
 */
public final class Navigator {

    public static void navigate(Context context, RouteRequest request) {
        String page;
        if ("ROUTE_PRIVACY_POLICY".equals(request.route)) {
            page = "隐私政策";
        } else if ("ROUTE_USER_AGREEMENT".equals(request.route)) {
            page = "用户协议";
        } else {
            return;
        }
        if (context == null) {
            context = MainApplication.instance;
            for (int i = MainApplication.activities.size() - 1; i >= 0; i--) {
                Activity activity = MainApplication.activities.get(i);
                if (!activity.isFinishing()) {
                    context = activity;
                    break;
                }
            }
        }
        ActivityManager.navigate(context, page);
    }
}
