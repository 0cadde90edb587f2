/*
 * Click handler for the user agreement dialog. It dismisses the shared
 * UserAgreementDialog.instance and clears that static field only if it is showing; a hidden
 * instance stays set. It then calls onAgree when a listener was given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.dialog.UserAgreementDialog;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final UserAgreementDialog.Listener listener;

    public UserAgreementClickListener(UserAgreementCallback callback) {
        this.listener = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = UserAgreementDialog.instance;
        if (dialog != null && dialog.isShowing()) {
            UserAgreementDialog.instance.dismiss();
            UserAgreementDialog.instance = null;
        }

        if (listener != null) {
            listener.onAgree();
        }
    }
}
