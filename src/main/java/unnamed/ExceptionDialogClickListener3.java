package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.dialog.ExceptionDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ExceptionDialogClickListener3 implements View.OnClickListener {
   public final ExceptionDialog dialog;
   public final ExceptionDialog.Listener listener;
   public final ApiError response;

   public ExceptionDialogClickListener3(ExceptionDialog dialog, ExceptionDialog.Listener listener, ApiError response) {
      this.dialog = dialog;
      this.listener = listener;
      this.response = response;
   }

   @Override
   public final void onClick(View view) {
      ExceptionDialog exceptionDialog = this.dialog;
      Dialog shownDialog = exceptionDialog.dialog;
      // Dismiss only an existing dialog that is still showing.
      if (shownDialog != null && shownDialog.isShowing()) {
         exceptionDialog.dialog.dismiss();
      }

      ExceptionDialog.Listener clickListener = this.listener;
      // The listener is optional and runs after the dismiss.
      if (clickListener != null) {
         clickListener.onRetry();
      }

      // Only the unauthorized code starts this flow. Its source runs on the io scheduler and
      // results reach EmptyConsumer on the main thread (the refresh stores the token itself). DROP discards emissions the consumer
      // has not requested.
      if (this.response.code == ErrorCode.UNAUTHORIZED.error.code) {
         Flowable.create(new DataEmitter(), BackpressureStrategy.DROP).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EmptyConsumer());
      }

   }
}
