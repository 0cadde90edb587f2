/*
 * Handles a click on an exception dialog. For an unauthorized error it records the activity
 * context and runs UiHelper's work on an io thread, delivering results on the main thread to a
 * DialogResultSubscriber that holds the dialog and listener. For any other error it dismisses the
 * dialog if it is showing and then notifies the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dravator.app.ui.dialog.WExceptionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ExceptionDialogClickListener implements View.OnClickListener {
    public final ApiError errorInfo;
    public final WExceptionDialog.Listener listener;
    public final WExceptionDialog dialog;
    public final Context context;

    public ExceptionDialogClickListener(WExceptionDialog dialog, ApiError errorInfo, Activity context, WExceptionDialog.Listener listener) {
        this.dialog = dialog;
        this.errorInfo = errorInfo;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        WExceptionDialog dialog = this.dialog;
        dialog.getClass();
        // Errors are matched by numeric code only, against the code of ErrorCode.UNAUTHORIZED's
        // error.
        if (this.errorInfo.code == ErrorCode.UNAUTHORIZED.error.code) {
            DeviceUtils.trackActivityContext(this.context);
            // BackpressureStrategy.DROP discards items emitted while the subscriber has no
            // outstanding demand.
            Flowable.create(new UiHelper(), BackpressureStrategy.DROP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogResultSubscriber(dialog, this.listener));
            return;
        }
        Dialog shownDialog = dialog.dialog;
        // The inner dialog may be null or already closed, and then dismiss is skipped.
        if (shownDialog != null && shownDialog.isShowing()) {
            dialog.dialog.dismiss();
        }
        WExceptionDialog.Listener listener = this.listener;
        // With a null listener, only the dismissal happens.
        if (listener != null) {
            listener.onDismiss();
        }
        return;
    }
}
