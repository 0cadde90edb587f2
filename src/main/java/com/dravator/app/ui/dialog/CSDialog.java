/*
 * Shows one full-width dialog that the user can leave only through its exec button, because back
 * and outside taps are both turned off. The static field makes a call return at once while the
 * dialog is showing.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.ui.base.BaseDialog;

public class CSDialog {

    public static BaseDialog dialog;

    public static void showCs(final Context context) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_cs, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        TextView textViewExec = view.findViewById(R.id._TextViewExec);
        textViewExec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the sole dismissal wired here. The field keeps pointing at the dismissed
                // dialog until the next call replaces it.
                dialog.dismiss();
            }
        });
    }
}
