package unnamed;

import android.view.View;

import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.dialog.ExitDialog;

/**
 * The exit dialog's "receive": closes the dialog and hands on to the listener's reward.
 */
public final class ExitReceiveClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    public final ExitDialog.Listener listener;

    public ExitReceiveClickListener(BaseDialog dialog, ExitDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onReward();
        }
    }
}
