/*
 * Click handler that closes an ExceptionDialog's dialog and then reports exit to an optional
 * listener.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.dialog.ExceptionDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ExceptionDialog dialog;
    public final ExceptionDialog.Listener listener;

    public DialogDismissClickListener(ExceptionDialog exceptionDialog,
                               ExceptionDialog.Listener listener) {
        this.dialog = exceptionDialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Dialog shownDialog = dialog.dialog;
        // Dismisses only a dialog that exists and is showing; onExit still runs when the dialog is
        // null or already hidden.
        if (shownDialog != null &&
                shownDialog.isShowing())
            dialog.dialog.dismiss();
        if (listener != null)
            listener.onExit();
    }
}
