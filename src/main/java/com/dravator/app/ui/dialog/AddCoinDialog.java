/*
 * Offers extra coins for watching a rewarded video, showing today's used and maximum counts as
 * "used/max次". A click first checks the daily cap, then the seconds left before another rewarded
 * video may show. Only when both pass does it start the ad, with a callback that rewrites the
 * count label when it refreshes. The static field blocks a second copy while one is showing.
 */
package com.dravator.app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import unnamed.AppSettingsIntents;
import unnamed.RewardedAdLauncher;

public class AddCoinDialog {

    public interface Listener {
    }

    public static BaseDialog dialog;

    public static void showAddCoin(final Context context) {
        if (dialog == null || !dialog.isShowing()) {
            View view = View.inflate(context, R.layout.dialog_add_coin, null);
            dialog = new BaseDialog(context, AddCoinDialog.class);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(view);
            dialog.setCancelable(true);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            dialog.show();

            ImageView imageViewClose = view.findViewById(R.id._ImageViewClose);
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final TextView timesView = view.findViewById(R.id._TextViewTimes);
            // Read once when the dialog is built, and the click handler below compares this
            // captured value rather than a fresh read. For 3 used of 5, the label reads 3/5次.
            int addCoinTimes = AppData.get().getAddCoinTimes();
            timesView.setText(addCoinTimes + "/" + AppData.get().getMaxAddCoinTimes() + "次");

            TextView exec = view.findViewById(R.id._TextViewExec);
            exec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The limit here is the maximum shown from getMaxAddCoinTimes.
                    if (addCoinTimes >= AppData.get().getMaxAddCoinTimes()) {
                        AppSettingsIntents.showToast("今日奖励次数已达上限");
                        return;
                    }
                    // Any positive value blocks the launch. For 12, the toast names 12 seconds and
                    // the dialog stays open.
                    int adCloseWaitSeconds = WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO);
                    if (adCloseWaitSeconds > 0) {
                        AppSettingsIntents.showToast("看的太快啦，" + (adCloseWaitSeconds) + "秒后再来看哦～");
                        return;
                    }
                    // The dialog is dismissed right after this call returns, without waiting for
                    // the ad. Exceptions thrown while the callback rewrites the label are caught
                    // and ignored.
                    RewardedAdLauncher.show(context, "game_skin_add_coin", 0, new RewardedAdLauncher.RefreshCallback() {
                        @Override
                        public void onRefresh() {
                            try {
                                timesView.setText(AppData.get().getAddCoinTimes() + "/" + AppData.get().getMaxAddCoinTimes() + "次");
                            } catch (Exception throwable) {
                            }
                        }
                    });
                    dialog.dismiss();

                }
            });
        }
    }
}
