package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import unnamed.ApiResult;
import unnamed.ApiError;
import unnamed.Analytics;
import unnamed.ErrorCode;
import unnamed.AppUtils;
import unnamed.CompatUtils;
import unnamed.DeviceUtils;

/**
 * Handles the bind-WeChat result. An "already bound" error reloads WeChat user info on a new
 * thread. Any other error goes to AppUtils.showToast, and is tracked as bind_wechat_failure when
 * analytics is enabled.
 */
class WBindWeChatDialog$4$2$1 implements Consumer<ApiResult<Boolean>> {
    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(ApiResult<Boolean> apiResult) throws Throwable {
        ApiResult<Boolean> apiResult2 = apiResult;
        DeviceUtils.dismissLoading();
        ApiError apiError = apiResult2.error;
        if (apiError != null) {
            int i = ErrorCode.EXISTS_BIND_WECHAT.error.code;
            // Being already bound is not reported as a failure; the user info is only refreshed,
            // off this thread.
            if (apiError.code == i) {
                new Thread(new WBindWeChatDialog$4$2$1$1()).start();
            } else {
                AppUtils.showToast(apiError.message);
                Analytics.getInstance().getClass();
                if (Analytics.isEnabled()) {
                    Map<String, String> createMap = CompatUtils.createMap("category", "bind_wechat_failure");
                    createMap.put("error_message", apiError.toString());
                    Analytics.getInstance().trackEvent(createMap);
                }
            }
        } else if (apiResult2.data.booleanValue()) {
            AppUtils.showToast("绑定成功");
            WBindWeChatDialog.onBound(true);
        } else {
            AppUtils.showToast("绑定失败");
            WBindWeChatDialog.onBound(false);
        }
    }
}
