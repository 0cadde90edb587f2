/*
 * Shows a full-width close hint over an activity and reports the user's choice to close through
 * the Listener. The static dialog field serves two roles: it is the guard against stacking, and it
 * is the instance the button handlers dismiss. A call made while a hint is still showing therefore
 * does nothing, and that call's listener is dropped.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;

public class AdCloseHintDialog {

    public interface Listener {
        void onClose();
    }

    public static Dialog dialog;

    public static void showCloseHint(Activity context, final Listener listener) {
        if (dialog == null || !dialog.isShowing()) {
            View view = View.inflate(context, R.layout.w_dialog_close_hint, null);
            dialog = new Dialog(context, R.style.AppDiaLogTheme);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);
            // This runs after setCanceledOnTouchOutside(true), which in Android's Dialog switches
            // cancelability back on. This later call turns it off again, so neither back nor an
            // outside tap closes the hint and only the two buttons do.
            dialog.setCancelable(false);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();

            TextView textViewClose = view.findViewById(R.id._TextViewClose);
            textViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
            TextView textViewCancel = view.findViewById(R.id._TextViewCancel);
            textViewCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
