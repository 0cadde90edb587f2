/*
 * Fetches the Alipay auth info from the server on the subscribing thread, which
 * WBindAlipayDialog.bind makes an IO thread. It emits the single ApiResult and never calls
 * onComplete.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import unnamed.ApiClient;
import unnamed.ApiResult;

class AuthInfoFlowable implements FlowableOnSubscribe<ApiResult<String>> {

  @Override
  public void subscribe(@NonNull FlowableEmitter<ApiResult<String>> emitter) {
    ApiClient apiClient = ApiClient.getInstance();
    ApiResult<String> request = apiClient.getAlipayAuthInfo();
    emitter.onNext(request);
  }

}
