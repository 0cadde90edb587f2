/*
 * Turns the server's bind result into UI feedback on the main thread. An error with the
 * already-bound code triggers a background reload of Alipay user info; any other error is toasted
 * and logged as a failure event. A success logs a success event, then calls the listener's
 * onSuccess or onFailure depending on the returned boolean.
 */
package com.dravator.app.ui.dialog;

import com.dravator.common.data.WCoreData;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

import unnamed.ApiError;
import unnamed.ErrorCode;
import unnamed.Analytics;
import unnamed.ApiResult;
import unnamed.AppUtils;
import unnamed.CompatUtils;
import unnamed.CoreDataHandler;
import unnamed.DeviceUtils;

class BindResultConsumer implements Consumer<ApiResult<Boolean>> {

  private final AlipayBindConsumer outer;

  BindResultConsumer(AlipayBindConsumer outer) {
    this.outer = outer;
  }

  @Override
  public void accept(ApiResult<Boolean> bindResult) {
    DeviceUtils.dismissLoading();
    if (bindResult.error != null) {
      ApiError adError = bindResult.error;
      if (adError.code == ErrorCode.EXISTS_BIND_ALIPAY.error.code) {
        // An already-bound error shows no toast and never reaches the listener. User info is
        // reloaded on a new thread because this code runs on the main thread.
        new Thread(new LoadUserInfoRunnable()).start();
      } else {
        AppUtils.showToast(adError.message);
        final Analytics analytics = Analytics.getInstance();
        if (analytics.isEnabled()) {
          HashMap<String, String> params = CompatUtils.createMap("category", "bind_alipay_failure");
          params.put("error_message", adError.toString());
          Analytics.getInstance().logEvent(params);
        }
      }
    } else {
      final Analytics analytics = Analytics.getInstance();
      if (analytics.isEnabled()) {
        HashMap<String, String> params = CompatUtils.createMap("category", "bind_alipay_success");
        Analytics.getInstance().logEvent(params);
      }
      boolean result = bindResult.data;
      if (result) {
        if (outer.listener != null) {
          outer.listener.onSuccess();
        }
        // Even after onSuccess, the toast depends on whether a non-blank alipay_open_id is stored,
        // so a true result can still show the failure text.
        String openId = WCoreData.get().getString("alipay_open_id");
        if (!CoreDataHandler.isBlank(openId)) {
          AppUtils.showToast("绑定成功");
        } else {
          AppUtils.showToast("绑定失败");
        }
      } else {
        if (outer.listener != null) {
          outer.listener.onFailure();
        }
        AppUtils.showToast("绑定失败");
      }
    }
  }

}
