/*
 * Handles a click on one exit-dialog button: the dialog is dismissed first, and only a button
 * built with type 0 then calls onConfirm, while any other type just closes the dialog.
 */
package unnamed;

import android.view.View;

import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.dialog.ExitDialog;

/**
 * A dialog button: closes the dialog, then type 0 confirms to the exit dialog's listener.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseDialog dialog;
    public final ExitDialog.Listener listener;

    public DialogActionClickListener(int type, BaseDialog dialog, ExitDialog.Listener listener) {
        this.type = type;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null listener is skipped, so the dialog still closes.
        if (type == 0 && listener != null) {
            listener.onConfirm();
        }
    }
}
