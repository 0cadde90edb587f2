/*
 * Keeps one loading dialog for the app through a lazily created shared instance. start stops any
 * current dialog first, and stop dismisses the dialog if it is showing and then forgets it.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.dravator.sdk.base.R;

public class LoadingUtils {

    public static LoadingUtils instance;

    public static synchronized LoadingUtils getInstance() {
        if (instance == null) {
            instance = new LoadingUtils();
        }
        return instance;
    }

    public Dialog dialog;

    /**
     * Shows the loading dialog over the activity; back and outside taps leave it up until stop().
     */
    public final void start(Activity activity) {
        // Without this call, a second start would leave the earlier dialog on screen with no
        // reference left to dismiss it.
        stop();
        dialog = new Dialog(activity, R.style.WBaseAppLoadingStyle);
        dialog.setContentView(R.layout.com_w_sdk_view_loading_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public final void stop() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
