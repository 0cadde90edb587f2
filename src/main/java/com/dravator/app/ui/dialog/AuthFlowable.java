/*
 * Runs the Alipay auth with the auth info string from the server's reply. When both the result
 * status and the result code match the accepted values, it binds the returned auth code, user id
 * and target id on the server and emits that ApiResult. On any other status or code, it dismisses
 * the loading indicator, toasts a message from WBindAlipayDialog.getAuthErrorMessage, and
 * completes without emitting.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.dravator.common.types.AlipayAuthResult;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.AppUtils;
import unnamed.DeviceUtils;
import unnamed.WCoreApi;

class AuthFlowable implements FlowableOnSubscribe<ApiResult<Boolean>> {

  private final ApiResult<String> request;

  private final AlipayBindConsumer outer;

  AuthFlowable(AlipayBindConsumer outer, ApiResult<String> request) {
    this.outer = outer;
    this.request = request;
  }

  @Override
  public void subscribe(@NonNull FlowableEmitter<ApiResult<Boolean>> emitter) {
    Map<String, String> params = this.authV2(outer.activity);
    AlipayAuthResult alipayAuthResult = new AlipayAuthResult(params, true);
    String resultStatus = alipayAuthResult.getResultStatus();
    String authCode = alipayAuthResult.getAuthCode();
    String userId = alipayAuthResult.getUserId();
    String targetId = alipayAuthResult.getTargetId();
    alipayAuthResult.getAlipayOpenId();
    // The status is checked before the result code. A status other than "9000" is itself looked up
    // as the error. A good status with a result code other than "200" looks up that result code
    // instead.
    if ("9000".equals(resultStatus)) {
      if ("200".equals(alipayAuthResult.getResultCode())) {
        ApiClient apiClient = ApiClient.getInstance();
        ApiResult<Boolean> result = apiClient.bindAlipay(authCode, userId, targetId);
        final WCoreApi wwApi = WCoreApi.getInstance();
        // User info is reloaded on this IO thread before the bind result is emitted.
        wwApi.loadAlipayUserInfo();
        emitter.onNext(result);
      } else {
        DeviceUtils.dismissLoading();
        String message = WBindAlipayDialog.getAuthErrorMessage(alipayAuthResult.getResultCode());
        AppUtils.showToast(message);
        emitter.onComplete();
      }
    } else {
      DeviceUtils.dismissLoading();
      String message = WBindAlipayDialog.getAuthErrorMessage(resultStatus);
      AppUtils.showToast(message);
      emitter.onComplete();
    }
    // Reached on every path that returns normally, which stops AuthTimeoutConsumer from dismissing
    // the loading indicator later.
    WBindAlipayDialog.markAuthFinished();
  }

  private Map<String, String> authV2(Activity activity) {
    final String info = request.data;
    AuthTask authTask = new AuthTask(activity);
    return authTask.authV2(info, true);
  }
}
