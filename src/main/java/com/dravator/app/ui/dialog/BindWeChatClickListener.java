/*
 * Click handler that starts WeChat binding only for the confirm view; cancel and any other id do
 * nothing.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

import com.renlevan.mfpfdd.R;

class BindWeChatClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id._TextViewCancel && id == R.id._TextViewConfirm) {
            WBindWeChatDialog.bind(v.getContext());
        }
    }
}
