/*
 * Fetches the list of praise text strings through getMarketPraiseContent on subscription and emits
 * that one ApiResult. showMarketPraiseIfNeeded subscribes it on the io scheduler and reads the
 * result on the main thread.
 */
package com.dravator.app.ui.activity.main;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.List;

import unnamed.ApiResult;
import unnamed.GameSkinApi;

class MarketPraiseFetcher implements FlowableOnSubscribe<ApiResult<List<String>>> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<ApiResult<List<String>>> emitter) throws Throwable {
        ApiResult<List<String>> dataApiResult = GameSkinApi.getInstance().getMarketPraiseContent();
        emitter.onNext(dataApiResult);
    }
}
