/*
 * Shows one emulator notice dialog, kept in a static field, that spans the full window width. Its
 * exit text view is wired to WEmulatorDialog$1, which dismisses the dialog and then tells the
 * caller's listener.
 */
package com.dravator.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.sdk.base.R;

public class WEmulatorDialog {
    public static Dialog dialog;

    public static void show(Context context, Listener listener) {
        Dialog dialog2 = dialog;
        // A call made while the stored dialog is showing does nothing, so this method never stacks
        // a second copy.
        if (dialog2 == null || !dialog2.isShowing()) {
            View inflate = View.inflate(context, R.layout.w_dialog_emulator, null);
            Dialog dialog3 = new Dialog(context, R.style.WDiaLogTheme);
            dialog = dialog3;
            dialog3.setCanceledOnTouchOutside(false);
            dialog.setContentView(inflate);
            dialog.setCancelable(true);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full window width
            // and the height of its content.
            attributes.width = -1;
            attributes.height = -2;
            dialog.getWindow().setAttributes(attributes);
            dialog.show();
            ((TextView) inflate.findViewById(R.id._TextViewExit)).setOnClickListener(new WEmulatorDialog$1(listener));
        }
    }

    public interface Listener {
        void onExit();
    }
}
