/*
 * Credits coins from the praise-record response on the main thread by adding them to the AppData
 * balance, then shows RewardDialog with the amount.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCRewardResult;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.ui.dialog.RewardDialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import unnamed.ApiResult;

class CoinRewardHandler implements Consumer<ApiResult<List<GCRewardResult>>> {
    public final MainActivity activity;

    public CoinRewardHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ApiResult<List<GCRewardResult>> likeYouGuiPrice2ApiResult) throws Throwable {
        // Any request error still grants a fixed 200 coins, so a failed call ends with the balance
        // plus 200 and a dialog showing 200.
        if (likeYouGuiPrice2ApiResult.error != null) {
            // 失败时直接给200
            AppData.get().setCoin(AppData.get().getCoin() + 200);
            RewardDialog.show(activity, 200);
            return;
        }
        List<GCRewardResult> data = likeYouGuiPrice2ApiResult.data;
        if (data.size() > 0) {
            // 只取第一个奖励
            GCRewardResult reward = data.get(0);
            if (reward.getRewardType().equalsIgnoreCase(GCRewardType.COIN.name())) {
                // rewardValue arrives as a string. For example, "50" with a balance of 100 gives
                // 150. If the first entry is not COIN, or the list is empty, no coins are granted.
                Integer value = Integer.valueOf(reward.getRewardValue());
                AppData.get().setCoin(AppData.get().getCoin() + value);
                RewardDialog.show(activity, value);
            }
        }
    }
}
