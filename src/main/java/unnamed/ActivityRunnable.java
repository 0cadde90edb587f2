/*
 * Wraps an activity action in a Runnable so it can be posted and run later: kind 0 rebuilds the
 * options menu, and any other kind recreates the activity.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 casts to ComponentActivity, so that kind needs such an activity or the cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                ((ComponentActivity) activity).invalidateMenu();
                return;
            default:
                ActivityCompat.recreate(activity);
                return;
        }
    }
}
