/*
 * Supplies a Flowable with the result of ApiClient's bindWechat call. The call is made
 * synchronously on the subscribing thread, and its result is emitted as a single onNext.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.ApiClient;

class WeChatBindSource implements FlowableOnSubscribe<ApiResult<Boolean>> {
    @Override
    public void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> e) {
        ApiClient.getInstance().getClass();
        e.onNext(ApiClient.getInstance().bindWechat());
    }
}
