/*
 * Shows a full-width description dialog for posting orders that neither the back key nor an
 * outside tap can close, so its OK text is the only exit. The static currentDialog prevents
 * stacking: a call while one is visible returns at once, and a later call builds a fresh dialog
 * and replaces the reference.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.BaseDialog;

public class PostingOrdersDescDialog {

    public static BaseDialog currentDialog;

    public static void show(Context context) {
        if (currentDialog != null && currentDialog.isShowing()) return;

        View view = View.inflate(context, R.layout.dialog_posting_orders_desc, null);

        // A new dialog is made on every permitted call; the earlier instance is no longer
        // referenced once it has been dismissed.
        currentDialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setContentView(view);
        currentDialog.setCancelable(false);

        // Width is stretched to the screen and height follows the content; the attributes are
        // written back before show() so the first layout uses them.
        WindowManager.LayoutParams layoutParams = currentDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(layoutParams);

        currentDialog.show();

        TextView _TextViewOk = view.findViewById(R.id._TextViewOk);
        _TextViewOk.setOnClickListener(v -> {
            currentDialog.dismiss();
        });
    }

}
