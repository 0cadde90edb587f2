/*
 * Shows an error dialog on the splash screen with the message from an ApiError, and neither back
 * nor an outside tap can close it. The exit text gets a DialogDismissClickListener2 wrapped in
 * ClickListenerWrapper. The retry text gets an ExceptionDialogClickListener2 built from the same
 * listener and error, and is then hidden. The static currentDialog stops a second dialog from
 * opening while one is visible.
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
import unnamed.DialogDismissClickListener2;
import unnamed.ExceptionDialogClickListener2;

/**
 * 出现异常的弹窗
 */
public class RuntimeExceptionDialog {

    public static BaseDialog currentDialog;

    /**
     * The listener type is ExceptionDialog.Listener, and the same instance goes to both the exit
     * and the retry handlers.
     */
    public static void show(SplashActivity activity, ApiError apiError, ExceptionDialog.Listener listener) {
        if (currentDialog != null && currentDialog.isShowing()) return;
        View view = View.inflate(activity, R.layout.dialog_exception, null);

        currentDialog = new BaseDialog(activity, R.style.AppDiaLogTheme);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(view);
        currentDialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = currentDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(layoutParams);

        currentDialog.show();

        TextView _TextViewContent = view.findViewById(R.id._TextViewContent);
        // apiError is dereferenced here, so callers must pass one; its message is shown as given.
        _TextViewContent.setText(apiError.message);

        TextView _TextViewExit = view.findViewById(R.id._TextViewExit);
        _TextViewExit.setOnClickListener(new ClickListenerWrapper(new DialogDismissClickListener2(0, listener)));

        TextView _TextViewRetry = view.findViewById(R.id._TextViewRetry);
        _TextViewRetry.setOnClickListener(new ExceptionDialogClickListener2(listener, apiError));
        // The retry listener stays attached while hidden, so making the view visible is enough to
        // bring retry back.
        _TextViewRetry.setVisibility(View.GONE);
    }

}
