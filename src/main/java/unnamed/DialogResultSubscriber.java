package unnamed;

import android.app.Dialog;

import com.dravator.app.ui.dialog.WExceptionDialog;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Retry on an "unauthorized" binding error: gets the refreshed token's result; on success the
 * token is stored, the dialog closes and the listener retries, else the error is shown.
 */
public final class DialogResultSubscriber implements Consumer<ApiResult> {
    public final WExceptionDialog dialog;
    public final WExceptionDialog.Listener listener;

    public DialogResultSubscriber(WExceptionDialog dialog, WExceptionDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void accept(ApiResult result) {
        if (result.error != null) {
            AppUtils.showToast(result.error.message);
            return;
        }
        com.dravator.common.data.WCoreData.get().setString("user_token", (String) result.data);
        Dialog shown = dialog.dialog;
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
