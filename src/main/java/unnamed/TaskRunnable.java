/*
 * Runs one of three actions chosen by an integer type, casting the stored object to what that
 * action needs.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.FullyDrawnReporter;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object data;

    public TaskRunnable(int i, Object obj) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.data;
        // Type 0 passes the object to a FullyDrawnReporter static method, type 1 calls updateAd on
        // the controller held in the object's this$0 field, and any other value logs the
        // RelativeLayout's width and height.
        switch (i) {
            case 0:
                FullyDrawnReporter.O8〇oO8〇88((FullyDrawnReporter) obj);
                return;
            case 1:
                ((AdRefreshController$1) obj).this$0.updateAd();
                return;
            default:
                RelativeLayout relativeLayout = (RelativeLayout) obj;
                AppLogger.logMessage("NativeAdView", "父布局宽度:" + relativeLayout.getWidth());
                AppLogger.logMessage("NativeAdView", "父布局高度:" + relativeLayout.getHeight());
                return;
        }
    }
}
