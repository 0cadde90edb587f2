/*
 * Shows a RewardDialog for every COIN entry in a reward list, on the activity stored in
 * MainActivity.instance. MainActivity.onCreate installs it as RewardedAdLauncher.rewardDisplay,
 * and unlike CoinRewardHandler it leaves the AppData balance unchanged.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.ui.dialog.RewardDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import unnamed.ApiResult;

class RewardDisplayHandler implements Consumer<ApiResult<List<GCRewardResult>>> {
    @Override
    public void accept(ApiResult<List<GCRewardResult>> listApiResult) throws Throwable {
        if (listApiResult.error != null) {
            return;
        }
        List<GCRewardResult> data = listApiResult.data;
        if (data.size() > 0) {
            // 逐个展示金币奖励
            for (GCRewardResult gcRewardResult : data) {
                // For example, entries COIN "30", another type, then coin "10" produce two
                // dialogs, 30 and 10, because the type match ignores case.
                if (GCRewardType.COIN.name().equalsIgnoreCase(gcRewardResult.getRewardType())) {
                    RewardDialog.show(MainActivity.instance, Integer.valueOf(gcRewardResult.getRewardValue()));
                }
            }
        }
    }
}
