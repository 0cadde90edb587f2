package com.dravator.app.ui.dialog;

import android.view.View;


class WWeChatTransferSuccess$1 implements View.OnClickListener {
    public WWeChatTransferSuccess$1() {
    }

    /**
     * The OK button: closes the transfer-success dialog.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WWeChatTransferSuccess.getInstance().dismiss();
    }
}
