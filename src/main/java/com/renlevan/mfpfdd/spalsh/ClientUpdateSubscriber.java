/*
 * On subscribe, asks the API client for client update info and emits that result as one item
 * without completing; checkUpdate subscribes on io and handles it on the main thread.
 */
package com.renlevan.mfpfdd.spalsh;

import com.dravator.app.graphql.gen.types.GCClientUpdate;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ApiClient;
import unnamed.ApiResult;

public final class ClientUpdateSubscriber implements FlowableOnSubscribe<ApiResult<GCClientUpdate>> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<GCClientUpdate>> flowableEmitter) {
        flowableEmitter.onNext(ApiClient.getInstance().getClientUpdate());
    }
}
