/*
 * Uses a lazily created shared instance that keeps one payout dialog reference. show builds the
 * dialog from the layout, puts the amount in its text view and wires the submit button, and does
 * nothing while a dialog is already showing. dismiss closes the dialog only when it is showing.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravator.sdk.base.R;

/**
 * Tells the user a payout reached their WeChat; its button (WWeChatTransferSuccess$1) closes it.
 */
public class WWeChatTransferSuccess {
    public static WWeChatTransferSuccess instance;
    public Dialog dialog;

    /**
     * synchronized, so two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized WWeChatTransferSuccess getInstance() {
        if (instance == null) {
            instance = new WWeChatTransferSuccess();
        }
        return instance;
    }

    public void show(Context context, String amount) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.w_dialog_wechat_transfer_success_w, null);
        dialog = new Dialog(context, R.style.WDiaLogTheme);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id._TextViewAmount)).setText(amount);
        view.findViewById(R.id._TextViewSubmit).setOnClickListener(new WWeChatTransferSuccess$1());
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
