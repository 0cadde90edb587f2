package com.dravator.app.ui.dialog;

import android.view.View;

import unnamed.TransferHelper;

class WWeChatTransferSuccess$1 implements View.OnClickListener {
    public WWeChatTransferSuccess$1() {
    }

    /**
     * On click, this only obtains the TransferHelper instance.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferHelper.getInstance().getClass();
    }
}
