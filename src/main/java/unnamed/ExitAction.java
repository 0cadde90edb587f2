package unnamed;

import android.app.Dialog;

import com.dravator.app.ui.dialog.WExceptionDialog;

/**
 * Exit on a binding error dialog: closes the dialog and leaves the binding (the retry listener is
 * not run).
 */
public final class ExitAction implements Runnable {
    public final int type;
    public final WExceptionDialog dialog;
    public final WExceptionDialog.Listener listener;

    public ExitAction(int type, WExceptionDialog dialog, WExceptionDialog.Listener listener) {
        this.type = type;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void run() {
        Dialog shown = dialog.dialog;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
    }
}
