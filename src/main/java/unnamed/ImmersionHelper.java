/*
 * Owns one ImmersionBar built for an activity or fragment and forwards the host's lifecycle calls
 * to it. onResume and refreshBar both call OO〇8 first and then choose further bar calls from the
 * device's OS and the bar's params. destroy detaches the bar's layout listener, unregisters the
 * bar and updates a parent bar before dropping it. Once immersionBar is null, from an unsupported
 * target or after destroy, every method does nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OSUtils;

import java.util.ArrayList;

/**
 * 沉浸式
 */
public final class ImmersionHelper implements Runnable {

    public ImmersionBar immersionBar;

    /**
     * AndroidX and platform fragments are both accepted; each dialog fragment type is tested first
     * and gets its own bar constructor. Any other target, null included, leaves immersionBar null.
     */
    public ImmersionHelper(Object target) {
        if (target instanceof Activity) {
            if (immersionBar == null) {
                immersionBar = new ImmersionBar((Activity) target);
            }
        } else if (target instanceof Fragment) {
            if (immersionBar == null && target instanceof DialogFragment) {
                immersionBar = new ImmersionBar((DialogFragment) target);
            } else if (immersionBar == null) {
                immersionBar = new ImmersionBar((Fragment) target);
            }
        } else if (target instanceof android.app.Fragment) {
            if (immersionBar == null && target instanceof android.app.DialogFragment) {
                immersionBar = new ImmersionBar((android.app.DialogFragment) target);
            } else if (immersionBar == null) {
                immersionBar = new ImmersionBar((android.app.Fragment) target);
            }
        }
    }

    public final void checkNavigationBar() {
        if (immersionBar != null && immersionBar.o8o0) {
        }
    }

    @Override
    public final void run() {
        // Builds a BarConfig for the bar's activity without keeping it; skipped when the activity
        // is gone.
        if (immersionBar != null && immersionBar.getActivity() != null) {
            new BarConfig(immersionBar.getActivity());
        }
    }

    public final void destroy() {
        if (immersionBar != null) {
            if (immersionBar.Oo0 != null) {
                if (immersionBar.〇oO00O != null) {
                    LayoutListener listener = immersionBar.〇oO00O;
                    // The registered flag stops a second removal from the view tree observer and
                    // is cleared so the listener reads as detached.
                    if (listener.registered) {
                        listener.view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                        listener.registered = false;
                    }
                    immersionBar.〇oO00O = null;
                }
                // The bar is then taken out of the list in the NavigationCallbacks holder
                // singleton; a null list is skipped.
                final ArrayList<NavigationCallback> list = NavigationCallbacks.Holder.INSTANCE.callbacks;
                if (list != null) {
                    list.remove(immersionBar);
                }
            }
            // When o0o8〇 is set, the parent bar's keyboardEnable param is copied from its o〇0〇8o〇
            // field, and 〇o〇0O〇0O runs unless barHide is FLAG_SHOW_BAR.
            if (immersionBar.o0o8〇) {
                ImmersionBar baseOnParent = immersionBar.oo0〇OO〇O8;
                if (baseOnParent != null) {
                    BarParams barParamsOnParent = baseOnParent.O〇o8ooOo〇;
                    barParamsOnParent.keyboardEnable = baseOnParent.o〇0〇8o〇;
                    if (barParamsOnParent.barHide != BarHide.FLAG_SHOW_BAR) {
                        baseOnParent.〇o〇0O〇0O();
                    }
                }
            }
            immersionBar.o8o0 = false;
            immersionBar = null;
        }
    }

    public final void onResume() {
        if (immersionBar != null) {
            immersionBar.OO〇8();
            // Example: on EMUI 3.x with o8o0 set, O〇80Oo0O clear and navigationBarWithEmui3Enable
            // true, 〇oO runs; every other combination, and any other OS, calls 〇o0〇o0.
            if (OSUtils.isEMUI3_x()) { // 判断设备是否属于EMUI3.x的产品
                if (immersionBar.o8o0 && !immersionBar.O〇80Oo0O) {
                    boolean isPopup =
                            (immersionBar.O〇o8ooOo〇.navigationBarWithEmui3Enable);
                    if (isPopup) {
                        immersionBar.〇oO();
                    } else {
                        immersionBar.〇o0〇o0();
                    }
                } else {
                    immersionBar.〇o0〇o0();
                }
            } else {
                immersionBar.〇o0〇o0();
            }
            checkNavigationBar();
        }
    }

    public final void refreshBar() {
        if (immersionBar != null) {
            immersionBar.OO〇8();
            // Further calls need o8o0 set, O〇80Oo0O clear and non-null params; then EMUI 3.x with
            // emui3Reinit picks 〇oO, otherwise 〇o〇0O〇0O runs only when barHide is not
            // FLAG_SHOW_BAR.
            if (!immersionBar.O〇80Oo0O && immersionBar.o8o0 && immersionBar.O〇o8ooOo〇 != null) {
                if (OSUtils.isEMUI3_x() && immersionBar.O〇o8ooOo〇.emui3Reinit) { // 判断设备是否属于EMUI3.x的产品
                    immersionBar.〇oO();
                } else if (immersionBar.O〇o8ooOo〇.barHide != BarHide.FLAG_SHOW_BAR) {
                    immersionBar.〇o〇0O〇0O();
                }
            }
        }
    }
}
