package unnamed;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar styling of a screen (over ImmersionBar).
 */
public final class StatusBarHelper {

    /** Solid status bar of the given colour, dark icons on light colours. */
    public static void setStatusBarColor(Activity activity, int color) {
        ImmersionBar.with(activity).statusBarColorInt(color).autoStatusBarDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /** Content drawn under a transparent status bar. */
    public static void setStatusBarTransparent(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    public static void setStatusBarDarkFont(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
