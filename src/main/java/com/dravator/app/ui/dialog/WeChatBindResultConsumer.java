/*
 * Handles the result of a WeChat bind request. It first stops the shared loading dialog, then
 * shows one of three toasts: the mapped error message, a success notice followed by
 * WBindWeChatDialog.onBound(true), or a failure notice when data is false.
 */
package com.dravator.app.ui.dialog;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.ApiResult;
import unnamed.ErrorMessages;
import unnamed.AppSettingsIntents;
import unnamed.AppLogger;

class WeChatBindResultConsumer implements Consumer<ApiResult<Boolean>> {
    @Override
    public void accept(ApiResult<Boolean> result) {
        LoadingUtils.getInstance().stop();
        if (result.error != null) {
            AppSettingsIntents.showToast(ErrorMessages.getErrorMessage(result.error));
        } else if (result.data) {
            AppSettingsIntents.showToast("绑定成功");
            WBindWeChatDialog.onBound(true);
        } else {
            AppSettingsIntents.showToast("绑定失败");
        }
    }
}
