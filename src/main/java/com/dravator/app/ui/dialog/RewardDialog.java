/*
 * Shows the coins granted after a rewarded video and offers another ad. show() counts its own
 * showings and may trigger MainActivity's market praise prompt. It then fills the amount, the
 * prestige gain and the next-tier hint from the stored eCPM and prestige figures. It wires the
 * exits: the main button and the close icon dismiss the dialog and refresh the coin display, while
 * the four ad views start another rewarded video once the ad interval has passed. The static
 * currentDialog blocks a second dialog while one is visible.
 */
package com.dravator.app.ui.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.activity.main.MainActivity;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import unnamed.AppSettingsIntents;
import unnamed.DeviceUtils;
import unnamed.RewardedAdLauncher;

public class RewardDialog {

    /**
     * Holds the last dialog so repeated calls while it is visible return early; the click
     * listeners also dismiss through it.
     */
    public static BaseDialog currentDialog;

    public static void show(MainActivity activity, int value) {
        if (currentDialog != null && currentDialog.isShowing()) return;
        View view = View.inflate(activity, R.layout.dialog_reward, null);

        currentDialog = new BaseDialog(activity, R.style.AppDiaLogTheme);
        currentDialog.setCanceledOnTouchOutside(true);
        currentDialog.setContentView(view);
        currentDialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = currentDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(layoutParams);

        currentDialog.show();

        // This counts showings of this dialog. The praise prompt follows once the count reaches 5.
        AppData.get().addShowTimes(RewardDialog.class.getCanonicalName());
        if (AppData.get().getShowTimes(RewardDialog.class.getCanonicalName()) >= 5) {
            MainActivity.instance.showMarketPraiseIfNeeded();
        }

        TextView _TextViewRewardValue = view.findViewById(R.id._TextViewRewardValue);
        _TextViewRewardValue.setText("+" + String.valueOf(value) + "游戏币");

        TextView _TextViewRewardLevel = view.findViewById(R.id._TextViewRewardLevel);
        _TextViewRewardLevel.setText("(" + DeviceUtils.getPrestigeMultiplierName() + "生效中)");
        double eCPM = WCoreData.get().getFloat("latest_ecpm_" + AdType.REWARDED_VIDEO.name());
        // The prestige gain works out to eCPM divided by 100, truncated; an eCPM of 250 gives 2.5,
        // shown as +2, and any eCPM below 100 gives 0.
        int add = Double.valueOf((1f * eCPM / 1000f) * 10d).intValue();
        TextView _TextViewPrestige = view.findViewById(R.id._TextViewPrestige);
        _TextViewPrestige.setText("+"+add+"声望");
        int times = 10;
        try {
            int needPrestige = DeviceUtils.getPrestigeToNextLevel();
            // Estimates the remaining videos by integer division; 100 prestige needed at 2 per
            // video gives 50.
            times = needPrestige/ add;
        }catch (Exception e){
            // add may be 0; keep the default estimate
        }

        TextView _TextViewHint = view.findViewById(R.id._TextViewHint);
        int prestige = AppData.get().getPrestige();
        // Prestige tiers: below 1000 gives 1.5, 1000 to 1999 gives 2, 2000 to 3999 gives 2.5, 4000
        // to 7999 gives 3, 8000 to 15999 gives 4, and 16000 or more reaches the last branch with
        // 5; for example, 5000 prestige reads 3.
        float RewardMultiplier = 1.5f;
        if(prestige>=8000 && prestige<16000){
            RewardMultiplier = 4;
        }else if(prestige>=4000 && prestige<8000){
            RewardMultiplier = 3;
        }else if(prestige<1000){
            RewardMultiplier = 1.5f;
        }else if(prestige>=1000 && prestige<2000){
            RewardMultiplier = 2;
        }else if(prestige>=2000 && prestige<4000){
            RewardMultiplier = 2.5f;
        }else {
            RewardMultiplier = 5;
        }
        _TextViewHint.setText("距解锁"+RewardMultiplier+"倍奖励还需"+DeviceUtils.getPrestigeToNextLevel()+"声望值(预计再看"+times+"视频)");

        if (eCPM > 100) {
            _TextViewHint.setVisibility(View.VISIBLE);
        } else {
            _TextViewHint.setVisibility(View.GONE);
        }

        if(AppData.get().getPrestige()>=100000){
            _TextViewHint.setVisibility(View.GONE);
        }else{
            _TextViewHint.setVisibility(View.VISIBLE);
        }
        _TextViewHint.setVisibility(View.GONE);
        _TextViewRewardLevel.setVisibility(View.GONE);
        _TextViewPrestige.setVisibility(View.GONE);

        // The main button only dismisses the dialog and refreshes the coin text; it starts no ad.
        TextView _TextViewExec = view.findViewById(R.id._TextViewExec);
        _TextViewExec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentDialog.dismiss();
                AppData.get().refreshCoinTextView();
            }
        });

        ImageView _ImageViewClose = view.findViewById(R.id._ImageViewClose);
        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the refresh, a stored count of verified rewarded-video rewards of 3 or
                // more also asks MainActivity for the praise prompt; any exception here is printed
                // rather than thrown out of onClick.
                currentDialog.dismiss();
                try {
                    AppData.get().refreshCoinTextView();
                    int cl =  WCoreData.get().getStoredInt("rewarded_video_reward_verify_count");

                    if(cl>=3){
                        MainActivity.instance.showMarketPraiseIfNeeded();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        TextView _TextViewExec1 = view.findViewById(R.id._TextViewExec1);
        ImageView _ImageViewAdTag = view.findViewById(R.id._ImageViewAdTag);
        RelativeLayout _RelativeLayoutExec = view.findViewById(R.id._RelativeLayoutExec);
        LinearLayout _LinearLayoutExec = view.findViewById(R.id._LinearLayoutExec);

        // One listener is shared by all four ad views, so each part of the ad button behaves the
        // same.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the ad interval still has seconds left, a toast names them and the dialog
                // stays open; otherwise the dialog closes before RewardedAdLauncher is called with
                // "game_skin_add_coin", 0 and a refresh callback that does nothing.
                int adCloseWaitSeconds = WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO);
                if (adCloseWaitSeconds > 0) {
                    AppSettingsIntents.showToast("看的太快啦，" + adCloseWaitSeconds + "秒后再来看哦～");
                    return;
                }

                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                RewardedAdLauncher.show(activity, "game_skin_add_coin", 0, new RewardedAdLauncher.RefreshCallback(){
                    @Override
                    public void onRefresh() {

                    }
                });

            }
        };

        _TextViewExec1.setOnClickListener(onClickListener);
        _ImageViewAdTag.setOnClickListener(onClickListener);
        _RelativeLayoutExec.setOnClickListener(onClickListener);
        _LinearLayoutExec.setOnClickListener(onClickListener);
    }

}
