/*
 * On subscribe, fetches the client config and emits the result as one item without completing;
 * fetchClientConfig subscribes on io and reads its error or data on the main thread.
 */
package com.renlevan.mfpfdd.spalsh;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ApiResult;
import unnamed.WCoreApi;

public final class ClientConfigSubscriber implements FlowableOnSubscribe<ApiResult<String>> {
    @Override
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<String>> flowableEmitter) {
        WCoreApi.getInstance().getClass();
        flowableEmitter.onNext(WCoreApi.getConfig());
    }
}
