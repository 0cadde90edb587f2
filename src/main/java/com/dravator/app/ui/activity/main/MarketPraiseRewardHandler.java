/*
 * Decides on the main thread whether a fetched GCMarketPraiseReward should open
 * MarketPraiseActivity. The screen opens only when the result has no error, is enabled, has text
 * content and has at least one COIN reward, and the stored shown flag is still false. A later
 * success on that screen leads to fetchCoinReward through MarketPraiseRewardListener.
 */
package com.dravator.app.ui.activity.main;

import android.content.Intent;

import com.dravator.app.common.data.AppData;
import com.dravator.app.graphql.gen.types.GCMarketPraiseReward;
import com.dravator.app.graphql.gen.types.GCRewardContent;
import com.dravator.app.graphql.gen.types.GCRewardType;
import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import unnamed.ApiResult;

class MarketPraiseRewardHandler implements Consumer<ApiResult<GCMarketPraiseReward>> {
    public final MainActivity activity;

    public MarketPraiseRewardHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ApiResult<GCMarketPraiseReward> likeYouGuiPrice2ApiResult) throws Throwable {
        // Each guard returns silently, so a null or false enabled value or an empty content or
        // reward list leaves the flag unchanged and shows nothing.
        if (likeYouGuiPrice2ApiResult.error != null) {
            return;
        }
        GCMarketPraiseReward marketPraiseReward = likeYouGuiPrice2ApiResult.data;
        if (marketPraiseReward == null) {
            return;
        }
        Boolean enabled = marketPraiseReward.getEnabled();
        if (enabled == null || !enabled) {
            return;
        }
        List<String> content = marketPraiseReward.getContent();
        if (content == null || content.size() == 0) {
            return;
        }
        List<GCRewardContent> reward = marketPraiseReward.getReward();
        if (reward == null || reward.size() == 0) {
            return;
        }
        // The flag is written before the screen opens, so as long as getShowMarketPraise reads
        // back the stored value, a second COIN entry in the same list fails the check and the
        // screen opens once.
        for (GCRewardContent gcRewardContent : reward) {
            // 金币，仅支持固定值
            if (GCRewardType.COIN.name().equalsIgnoreCase(gcRewardContent.getRewardType())
                    && !AppData.get().getShowMarketPraise()) {
                // 写入已显示标志
                AppData.get().setShowMarketPraise(true);
                gcRewardContent.getRewardValue();
                MarketPraiseActivity.Listener listener = new MarketPraiseRewardListener(this);
                // texts and successListener are static on MarketPraiseActivity. They replace
                // whatever an earlier launch left there.
                MarketPraiseActivity.texts.clear();
                MarketPraiseActivity.texts.addAll(content);
                MarketPraiseActivity.successListener = listener;
                // 打开好评有礼界面
                activity.startActivity(new Intent(activity, MarketPraiseActivity.class));
            }
        }
    }
}
