/*
 * Asks the user to confirm signing out, with cancel, confirm and close controls. It keeps no
 * static reference, so every call builds and shows a new dialog. Cancel and close share
 * DismissClickListener, while confirm uses SignOutClickListener, and each handler is given the
 * dialog and the Listener.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.BaseDialog;

import unnamed.DismissClickListener;
import unnamed.SignOutClickListener;

/**
 * 退出登录
 */
public class SignOutDialog {

    /**
     * onConfirm is the only callback, and the listener is handed to all three click handlers.
     */
    public interface Listener {
        void onConfirm();
    }

    /**
     * 弹出退出登录弹窗
     */
    public static void show(Context context, Listener listener) {
        View       view  = View.inflate(context, R.layout.dialog_sign_out, null);
        BaseDialog dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Set after setCanceledOnTouchOutside(true); with the platform Dialog, outside touches
        // cancel only while the dialog is cancelable, so the buttons are left as the way to close
        // it.
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();

        TextView  _TextViewCancel  = view.findViewById(R.id._TextViewCancel);
        _TextViewCancel.setOnClickListener(new DismissClickListener(dialog, listener));
        TextView  _TextViewConfirm = view.findViewById(R.id._TextViewConfirm);
        _TextViewConfirm.setOnClickListener(new SignOutClickListener(dialog, listener));
        ImageView _ImageViewClose  = view.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new DismissClickListener(dialog, listener));
    }

}
