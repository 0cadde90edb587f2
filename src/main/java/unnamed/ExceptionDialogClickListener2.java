/*
 * Click handler for the exception dialog. It dismisses the shared runtime dialog if it is showing
 * and tells the optional listener to retry. When the stored error has the unauthorized code, it
 * also starts a token refresh in the background.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.dialog.ExceptionDialog;
import com.dravator.app.ui.dialog.RuntimeExceptionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ExceptionDialogClickListener2 implements View.OnClickListener {
    public final ExceptionDialog.Listener listener;
    /**
     * Only its code field is read, to decide whether a refresh is needed.
     */
    public final ApiError response;

    public ExceptionDialogClickListener2(ExceptionDialog.Listener listener, ApiError adError2) {
        this.listener = listener;
        this.response = adError2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = RuntimeExceptionDialog.currentDialog;
        // currentDialog is shared and static, so it may be null or already hidden.
        if (dialog != null && dialog.isShowing()) {
            RuntimeExceptionDialog.currentDialog.dismiss();
        }
        ExceptionDialog.Listener listener = this.listener;
        // With no listener the retry is skipped, but the unauthorized check below still runs.
        if (listener != null) {
            listener.onRetry();
        }
        // An unauthorized error triggers a background refresh
        if (this.response.code == ErrorCode.UNAUTHORIZED.error.code) {
            // The refresh runs on the io scheduler and stores the token itself; the result is
            // dropped on the main thread.
            Flowable.create(new DataEmitter(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyConsumer());
        }
    }
}
