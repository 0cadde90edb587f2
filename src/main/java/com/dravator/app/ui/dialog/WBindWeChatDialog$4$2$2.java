/*
 * Emits one bind-WeChat API result to a Flowable subscriber. It calls bindWechat synchronously,
 * then reloads WeChat user info whatever the result was, then passes the result to onNext without
 * calling onComplete.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ApiResult;
import unnamed.ApiClient;
import unnamed.WCoreApi;

class WBindWeChatDialog$4$2$2 implements FlowableOnSubscribe<ApiResult<Boolean>> {
    @Override // io.reactivex.rxjava3.core.FlowableOnSubscribe
    public final void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> flowableEmitter) throws Throwable {
        ApiResult<Boolean> bindWechat = ApiClient.getInstance().bindWechat();
        WCoreApi.loadWechatUserInfo();
        flowableEmitter.onNext(bindWechat);
    }
}
