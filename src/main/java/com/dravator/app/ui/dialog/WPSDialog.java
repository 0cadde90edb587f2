/*
 * Holds a static dialog field and a one-method action callback.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;

public class WPSDialog {
    public static Dialog dialog;

    public interface Listener {
        void onAction();
    }
}
