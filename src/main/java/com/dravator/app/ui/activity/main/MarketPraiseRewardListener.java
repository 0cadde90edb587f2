/*
 * Bridges a successful praise screen back to the coin flow: onSuccess calls fetchCoinReward with
 * the MainActivity held by the handler that created this listener.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.ui.activity.market_praise.MarketPraiseActivity;

class MarketPraiseRewardListener implements MarketPraiseActivity.Listener {
    public final MarketPraiseRewardHandler handler;

    public MarketPraiseRewardListener(MarketPraiseRewardHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess() {
        MainActivity.fetchCoinReward(handler.activity);
    }
}
