/*
 * Builds a fresh exit confirmation on every call, with no static guard. Its text and a reward row
 * depend on AppData's reward-button flag: when set, the row is shown and the text says plenty of
 * coins remain to be claimed; otherwise the row is gone and the text just asks to confirm exiting.
 * The close icon simply dismisses, while the receive and exit views hand the dialog and the
 * listener to helper click listeners.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.BaseDialog;

import unnamed.DialogActionClickListener;
import unnamed.ExitReceiveClickListener;

public class ExitDialog {

    public interface Listener {
        void onReward();

        void onConfirm();
    }

    public static void showExit(Context context, final Listener listener) {
        View view = View.inflate(context, R.layout.dialog_exit, null);

        // Held in a final local rather than a field, so every handler below acts on the dialog
        // created by its own call.
        final BaseDialog exitDialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);

        WindowManager.LayoutParams params = exitDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        exitDialog.getWindow().setAttributes(params);
        exitDialog.show();

        ImageView imageViewClose = view.findViewById(R.id._ImageViewClose);
        TextView textViewReceive = view.findViewById(R.id._TextViewReceive);

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the dialog is still showing, so a repeated tap after
                // dismissal does nothing.
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
            }
        });

        textViewReceive.setOnClickListener(new ExitReceiveClickListener(exitDialog, listener));

        TextView textViewExit = view.findViewById(R.id._TextViewExit);
        textViewExit.setOnClickListener(new DialogActionClickListener(0, exitDialog, listener));

        TextView textViewContent = view.findViewById(R.id._TextViewContent);
        RelativeLayout relativeLayoutReceive = view.findViewById(R.id._RelativeLayoutReceive);
        if (AppData.get().isShowRewardButton()) {
            relativeLayoutReceive.setVisibility(View.VISIBLE);
            textViewContent.setText("还有大量金币可领取");
        } else {
            relativeLayoutReceive.setVisibility(View.GONE);
            textViewContent.setText("确认退出应用");
        }
    }
}
