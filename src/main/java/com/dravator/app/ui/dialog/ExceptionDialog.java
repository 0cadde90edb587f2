/*
 * Shows a non-cancelable error dialog on the splash screen, with a readable message for an
 * ApiError and two actions, exit and retry, whose behaviour lives in helper click listeners. One
 * shared instance from getInstance holds the current dialog, so a second error arriving while a
 * dialog is up is ignored rather than stacked. The exit handler is wrapped in
 * ClickListenerWrapper. The retry handler receives the error in addition to this instance and the
 * listener.
 */
package com.dravator.app.ui.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.renlevan.mfpfdd.spalsh.SplashActivity;
import com.dravator.app.ui.base.BaseDialog;

import unnamed.ApiError;
import unnamed.ClickListenerWrapper;
import unnamed.ErrorMessages;
import unnamed.DialogDismissClickListener;
import unnamed.ExceptionDialogClickListener3;
import unnamed.AppLogger;

public class ExceptionDialog {

    public interface Listener {
        void onRetry();
        void onExit();
    }

    public static volatile ExceptionDialog instance;

    public static synchronized ExceptionDialog getInstance() {
        if (instance == null) {
            synchronized (ExceptionDialog.class) {
                instance = new ExceptionDialog();
            }
        }
        return instance;
    }

    /**
     * A per-instance field rather than a static one. Combined with the singleton, it still acts as
     * the single current dialog and is replaced each time a new one is shown.
     */
    public BaseDialog dialog;

    public void showException(SplashActivity activity, ApiError error, final Listener listener) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_exception, null);
        dialog = new BaseDialog(activity, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        TextView textViewContent = view.findViewById(R.id._TextViewContent);
        String text = ErrorMessages.getErrorMessage(error);
        textViewContent.setText(text);

        TextView textViewExit = view.findViewById(R.id._TextViewExit);
        textViewExit.setOnClickListener(new ClickListenerWrapper(new DialogDismissClickListener(this, listener)));

        TextView exception = view.findViewById(R.id._TextViewRetry);
        exception.setOnClickListener(new ExceptionDialogClickListener3(this, listener, error));

        exception.setVisibility(View.VISIBLE);
    }
}
