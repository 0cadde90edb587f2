package com.dravator.app.ui.dialog;

import android.app.Dialog;

/**
 * The one error dialog of the payout-binding flows (layout w_dialog_exception); a new error is
 * shown only when none is up.
 */
public class WExceptionDialog {
    public static WExceptionDialog instance;
    public Dialog dialog;

    public interface Listener {
        void onDismiss();
    }
}
