// Stand-in for Toaster's holder of the activity a toast is shown in (not served here), named as
// unnamed/ActivityRunnableTask names it; only the members it sets.
package unnamed;

import android.app.Activity;

public final class ActivityHost {
    public Activity activity;
}
