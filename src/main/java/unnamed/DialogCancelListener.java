/*
 * On cancel, dismisses the dialog and then passes the wrapped object's 〇oO field to the static
 * u3007O8.Oo.
 */
package unnamed;

import android.content.DialogInterface;

import com.just.agentweb.u3007O8;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final u3007O8 agentWeb;

    public DialogCancelListener(u3007O8 agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        u3007O8.Oo(this.agentWeb.〇oO);
    }
}
