/*
 * Click handler for a sign-out dialog's confirm control: it closes the dialog first, then notifies
 * the listener if one was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.dialog.SignOutDialog;

public final class SignOutClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SignOutDialog.Listener listener;

    public SignOutClickListener(BaseDialog dialog, SignOutDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // With a null listener the click only dismisses the dialog.
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
