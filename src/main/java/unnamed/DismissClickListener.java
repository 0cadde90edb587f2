/*
 * Dismisses a dialog when a view is clicked. The dialog is received as a BaseDialog at
 * construction and kept as a plain Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.dialog.SignOutDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SignOutDialog.Listener listener;

    public DismissClickListener(BaseDialog baseDialog, SignOutDialog.Listener listener) {
        this.dialog = baseDialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
