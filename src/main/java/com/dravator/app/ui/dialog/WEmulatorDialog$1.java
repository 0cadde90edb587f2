/*
 * Exit-button handler for the emulator dialog. It dismisses the shared static dialog only if that
 * dialog exists and is showing, then calls the listener's onExit.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.view.View;

class WEmulatorDialog$1 implements View.OnClickListener {
    public final WEmulatorDialog.Listener listener;

    public WEmulatorDialog$1(WEmulatorDialog.Listener listener2) {
        this.listener = listener2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = WEmulatorDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            WEmulatorDialog.dialog.dismiss();
        }
        WEmulatorDialog.Listener listener2 = this.listener;
        // A null listener is allowed, and the dialog still closes.
        if (listener2 != null) {
            listener2.onExit();
        }
    }
}
