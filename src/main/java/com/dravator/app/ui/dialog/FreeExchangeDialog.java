/*
 * Shows one skin's image, name and coin price next to the user's balance, and on the exchange
 * button chooses among three outcomes. With enough coins and prestige above 100000, it opens an
 * exchange-success dialog. With enough coins but lower prestige, it shows a toast and stays open.
 * With too few coins, it opens an exchange-failure dialog that states the shortfall and can lead
 * to AddCoinDialog, then closes itself. The success and failure dialogs are stored in the static
 * fields of ExchangeSuccessDialog and ExchangeFailureDialog, and each is built only when none is
 * already showing there.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCGameSKinOfSkin;
import com.dravator.app.ui.base.BaseDialog;

import unnamed.AppSettingsIntents;
import unnamed.ToolkitUtils;

public class FreeExchangeDialog {

    public static BaseDialog dialog;

    public static void showFreeExchange(final Context context, final GCGameSKinOfSkin skin) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = View.inflate(context, R.layout.dialog_free_exchange, null);
        dialog = new BaseDialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();

        ImageView imageViewSkin = view.findViewById(R.id._ImageViewSkin);
        ToolkitUtils.loadImageSafely(imageViewSkin, skin.getImage());

        TextView textViewName = view.findViewById(R.id._TextViewName);
        textViewName.setText(skin.getName());
        TextView textViewBalance = view.findViewById(R.id._TextViewBalance);
        // The balance is read once here for display. The click handler reads it again, so coins
        // earned in the meantime count toward the check.
        textViewBalance.setText("游戏币余额：" + AppData.get().getCoin());

        TextView textViewPrice = view.findViewById(R.id._TextViewPrice);
        textViewPrice.setText(skin.getExchangePrice() + "游戏币");

        TextView textViewNow = view.findViewById(R.id._TextViewNow);
        textViewNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equal amounts pass: a balance of 500 can buy a 500-coin skin.
                if (AppData.get().getCoin() >= skin.getExchangePrice()) {
                    // The comparison is strict, so a prestige of exactly 100000 gets the toast,
                    // not the success dialog.
                    if (AppData.get().getPrestige() > 100000) {
                        if (ExchangeSuccessDialog.dialog == null || !ExchangeSuccessDialog.dialog.isShowing()) {
                            View successView = View.inflate(context, R.layout.dialog_exchange_success, null);
                            // Back and outside taps are both disabled for this success dialog. The
                            // exchange dialog underneath is left open.
                            ExchangeSuccessDialog.dialog = new BaseDialog(context, ExchangeSuccessDialog.class);
                            ExchangeSuccessDialog.dialog.setCanceledOnTouchOutside(false);
                            ExchangeSuccessDialog.dialog.setContentView(successView);
                            ExchangeSuccessDialog.dialog.setCancelable(false);

                            WindowManager.LayoutParams successParams = ExchangeSuccessDialog.dialog.getWindow().getAttributes();
                            successParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            successParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            ExchangeSuccessDialog.dialog.getWindow().setAttributes(successParams);
                            ExchangeSuccessDialog.dialog.show();
                        }
                    } else {
                        AppSettingsIntents.showToast("请先升级至王者玩家");
                    }
                } else {
                    // An exchange-failure dialog that is already showing is left as it is, but the
                    // exchange dialog below is still dismissed afterwards.
                    if (ExchangeFailureDialog.dialog == null || !ExchangeFailureDialog.dialog.isShowing()) {
                        View failureView = View.inflate(context, R.layout.dialog_exchange_failure, null);
                        ExchangeFailureDialog.dialog = new BaseDialog(context, ExchangeFailureDialog.class);
                        ExchangeFailureDialog.dialog.setCanceledOnTouchOutside(false);
                        ExchangeFailureDialog.dialog.setContentView(failureView);
                        ExchangeFailureDialog.dialog.setCancelable(false);

                        WindowManager.LayoutParams failureParams = ExchangeFailureDialog.dialog.getWindow().getAttributes();
                        failureParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        failureParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        ExchangeFailureDialog.dialog.getWindow().setAttributes(failureParams);
                        ExchangeFailureDialog.dialog.show();

                        TextView textViewExec = failureView.findViewById(R.id._TextViewExec);
                        textViewExec.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the failure dialog before opening AddCoinDialog, which
                                // has its own guard against a copy already showing.
                                ExchangeFailureDialog.dialog.dismiss();
                                AddCoinDialog.showAddCoin(context);
                            }
                        });

                        // Computed from a second balance read. For example, a price of 500 with
                        // 320 coins gives 180, shown as 还差180个游戏币.
                        int shortfall = skin.getExchangePrice() - AppData.get().getCoin();
                        TextView textViewHint = failureView.findViewById(R.id._TextViewHint);
                        textViewHint.setText("还差" + shortfall + "个游戏币");

                        ImageView failureClose = failureView.findViewById(R.id._ImageViewClose);
                        failureClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ExchangeFailureDialog.dialog.dismiss();
                            }
                        });
                    }
                    dialog.dismiss();
                }
            }
        });

        ImageView imageViewClose = view.findViewById(R.id._ImageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses through the static field, which at that moment holds the dialog from
                // the latest call.
                dialog.dismiss();
            }
        });
    }
}
