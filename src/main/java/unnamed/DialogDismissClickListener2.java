/*
 * Click listener that dismisses one of two statically held dialogs, chosen by the type fixed at
 * construction. Type 0 closes RuntimeExceptionDialog.currentDialog if it is showing and then
 * notifies the ExceptionDialog.Listener passed as data. Other types close WPSDialog.dialog and
 * clear that static reference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.dialog.ExceptionDialog;
import com.dravator.app.ui.dialog.RuntimeExceptionDialog;
import com.dravator.app.ui.dialog.WPSDialog;

public final class DialogDismissClickListener2 implements View.OnClickListener {

    public final int type;
    /**
     * Only read for type 0, where it must be an ExceptionDialog.Listener or null, or the cast
     * throws ClassCastException.
     */
    public final Object data;

    public DialogDismissClickListener2(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // type 0 dismisses the runtime exception dialog, any other type the WPS dialog
        switch (this.type) {
            case 0:
                ExceptionDialog.Listener exitListener = (ExceptionDialog.Listener) this.data;
                Dialog runtimeDialog = RuntimeExceptionDialog.currentDialog;
                if (runtimeDialog != null && runtimeDialog.isShowing()) {
                    RuntimeExceptionDialog.currentDialog.dismiss();
                }
                // The listener is notified even when no dialog was showing.
                if (exitListener != null) {
                    exitListener.onExit();
                }
                break;
            default:
                Dialog dialog = WPSDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    WPSDialog.dialog.dismiss();
                    // Clearing the static field makes a later click find no dialog and return
                    // early.
                    WPSDialog.dialog = null;
                    break;
                } else {
                    return;
                }
        }
    }
}
