/*
 * Handles a click in one of two ways, chosen by the action code given at construction, and casts
 * the target object to match that choice. Action 0 treats the target as a user-info list item: for
 * the user-ID row it copies the item's value to the clipboard and shows a toast. Every other code
 * treats the target as an agreement-dialog listener: it first closes the shared static dialog
 * instance and then notifies the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dravator.app.ui.activity.user_info.Adapter;
import com.dravator.app.ui.dialog.UserAgreementDialog;
import com.dravator.common.data.WCoreData;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the list-item path, and any other value, negative
     * ones included, takes the dialog path.
     */
    public final int action;
    public final Object target;

    public ClickActionListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                Adapter.Item item = (Adapter.Item) obj;
                if ("用户ID".equals(item.label)) {
                    ClipboardManager clipboardManager = (ClipboardManager) WCoreData.get().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard service can come back null; the copy is then skipped, but the
                    // toast still shows.
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", item.value));
                    }
                    AppUtils.showToast("复制成功");
                    return;
                } else if ("QQ".equals(item.label)) {
                    "未绑定".equals(item.value);
                    return;
                } else {
                    "福利".equals(item.label);
                    return;
                }
            default:
                UserAgreementDialog.Listener listener = (UserAgreementDialog.Listener) obj;
                Dialog dialog = UserAgreementDialog.instance;
                if (dialog != null && dialog.isShowing()) {
                    UserAgreementDialog.instance.dismiss();
                    // Clearing the static reference after dismissing means a later click finds no
                    // dialog and only notifies the listener.
                    UserAgreementDialog.instance = null;
                }
                if (listener != null) {
                    listener.onClicked();
                    return;
                }
                return;
        }
    }
}
