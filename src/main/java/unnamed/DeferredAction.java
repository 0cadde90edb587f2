/*
 * Defers one of three calls on a stored target, chosen by the integer type when run is invoked.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.material.search.SearchView;

public final class DeferredAction implements Runnable {
    public final int type;
    public final Object target;

    public DeferredAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is cast by type: 0 to ContentLoadingProgressBar, 1 to Context, and any other
        // value, such as 2, to SearchView. A target of the wrong class throws ClassCastException
        // here.
        switch (this.type) {
            case 0:
                ContentLoadingProgressBar.〇o0〇o0((ContentLoadingProgressBar) this.target);
                return;
            case 1:
                ProfileInstallerInitializer.〇Ooo((Context) this.target);
                return;
            default:
                ((SearchView) this.target).requestFocusAndShowKeyboardIfNeeded();
                return;
        }
    }
}
