/*
 * Handles one option of the group choice dialog: a tap dismisses the dialog and then reports the
 * fixed type code "iqq" to the listener.
 */
package com.dravator.app.ui.fragment.wz_level;

import android.app.Dialog;
import android.view.View;

import com.dravator.app.ui.base.BaseDialog;

class GroupSelectDialog$3 implements View.OnClickListener {
    public final Dialog dialog;
    public final GroupSelectDialog.Listener listener;

    public GroupSelectDialog$3(BaseDialog dialog, GroupSelectDialog.Listener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // With a null listener the tap still closes the dialog.
        if (this.listener != null) {
            this.listener.onSelect("iqq");
        }

    }
}
