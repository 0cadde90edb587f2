/*
 * Runs the postMarketPraiseReward request when the Flowable is subscribed and pushes its one
 * ApiResult, a list of GCRewardResult, to the emitter. The request runs on whichever scheduler the
 * subscriber picks with subscribeOn.
 */
package com.dravator.app.ui.activity.main;

import com.dravator.app.graphql.gen.types.GCRewardResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.List;

import unnamed.ApiResult;
import unnamed.GameSkinApi;

class ExtraRewardFetcher implements FlowableOnSubscribe<ApiResult<List<GCRewardResult>>> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<ApiResult<List<GCRewardResult>>> emitter) throws Throwable {
        ApiResult<List<GCRewardResult>> listApiResult = GameSkinApi.getInstance().postMarketPraiseReward();
        emitter.onNext(listApiResult);
    }
}
