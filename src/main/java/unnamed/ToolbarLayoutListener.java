package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Once the screen's toolbar is laid out, keeps it below the status bar.
 */
public final class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Activity activity;
    public Toolbar toolbar;

    @Override
    public void onGlobalLayout() {
        toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ImmersionBar.setTitleBar(activity, toolbar);
    }
}
