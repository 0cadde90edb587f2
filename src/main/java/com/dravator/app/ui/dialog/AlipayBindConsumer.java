/*
 * Handles the server's reply to the auth-info request. An error reply opens a shared,
 * non-cancelable exception dialog whose message is chosen from the error code. A success reply
 * hands the auth info to AuthFlowable on an IO thread and delivers the bind outcome to
 * BindResultConsumer on the main thread. Both of those classes read the activity and listener held
 * here through their outer reference. A 10-second poller runs alongside the auth flow so that
 * AuthTimeoutConsumer can drop the loading indicator if auth stalls.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.ApiError;
import unnamed.ErrorCode;
import unnamed.ApiResult;
import unnamed.AppUtils;
import unnamed.CompatUtils;
import unnamed.CoreDataHandler;
import unnamed.DebugConfig;
import unnamed.DeviceUtils;
import unnamed.ErrorMessages;
import unnamed.ExceptionDialogClickListener;
import unnamed.ExitAction;
import unnamed.ExitClickListener;

/**
 * Gets the one ApiResult that AuthInfoFlowable emits per bind attempt, on the main thread, because
 * WBindAlipayDialog.bind observes on AndroidSchedulers.mainThread(). The dialog and toast calls
 * below need that thread.
 */
class AlipayBindConsumer implements Consumer<ApiResult<String>> {

  final Activity activity;
  final WBindAlipayDialog.Listener listener;

  AlipayBindConsumer(Activity activity, WBindAlipayDialog.Listener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void accept(ApiResult<String> request) {
    // The loading indicator started in WBindAlipayDialog.bind is dismissed before either branch
    // runs, so it never sits on top of the exception dialog.
    DeviceUtils.dismissLoading();

    ApiError error = request.error;
    if (error != null) {
      // Lazily creates the shared exception dialog holder.
      WExceptionDialog dialog;
      synchronized (WExceptionDialog.class) {
        if (WExceptionDialog.instance == null) {
          synchronized (WExceptionDialog.class) {
            WExceptionDialog.instance = new WExceptionDialog();
          }
        }
        dialog = WExceptionDialog.instance;
      }
      // The same RetryAction goes to both the exit handler and the retry handler.
      RetryAction retryAction = new RetryAction(this);
      Dialog current = dialog.dialog;
      // A new dialog is built only when none is showing. If one is already up, the code-specific
      // side effects and the message setup are skipped, and only the final toast runs.
      if (current == null || !current.isShowing()) {
        View view = View.inflate(activity, R.layout.w_dialog_exception, null);
        dialog.dialog = new Dialog(activity, R.style.WDiaLogTheme);
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.dialog.setContentView(view);
        dialog.dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.dialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.dialog.getWindow().setAttributes(attributes);
        dialog.dialog.show();

        int code = error.code;
        // For DEVICE_BAN, the unsafe_device flag is stored before System.exit(0) ends the process,
        // so nothing after this point runs for that code. USER_LOG_OUT only records a flag, and
        // UNAUTHORIZED adds a toast on top of the dialog.
        if (code == ErrorCode.DEVICE_BAN.error.code) {
          WCoreData.get().setBoolean("unsafe_device", true);
          System.exit(0);
        } else if (code == ErrorCode.USER_LOG_OUT.error.code) {
          WCoreData.get().setBoolean("user_log_out", true);
        } else if (code == ErrorCode.UNAUTHORIZED.error.code) {
          AppUtils.showToast("登录已失效,请退出后重新登录");
        }

        TextView contentView = view.findViewById(R.id._TextViewContent);
        // Configured messages are keyed by the code's decimal string: for example, code 502 is
        // looked up under "502". A blank or absent entry falls through to the built-in texts
        // below.
        String message = (String) ErrorMessages.map.get("" + code);
        // Fall back to a built-in message when no configured one exists for this code.
        if (CoreDataHandler.isBlank(message)) {
          if (code == ErrorCode.DB_DGRAPH_ERRPR.error.code) {
            message = "服务发生错误,工程师正在加紧修复中,请稍后在试";
          } else if (code == ErrorCode.UNAUTHORIZED.error.code) {
            message = "未授权";
          } else if (code == ErrorCode.SERVICE_ERROR_500.error.code) {
            message = "500 服务出错了";
          } else if (code == ErrorCode.SERVICE_ERROR_501.error.code) {
            message = "501 服务出错了";
          } else if (code == ErrorCode.SERVICE_ERROR_502.error.code) {
            message = "502 服务出错了";
          } else if (code == ErrorCode.SERVICE_ERROR_503.error.code) {
            message = "503 服务出错了";
          } else if (code == ErrorCode.SERVICE_ERROR_504.error.code) {
            message = "504 服务出错了";
          } else if (code == ErrorCode.SERVICE_ERROR_505.error.code) {
            message = "505 服务出错了";
          } else if (code == ErrorCode.NOT_EXISTS_UUID.error.code) {
            message = "奖励已经过期";
          } else if (code == ErrorCode.SERVICE_ERROR_HTML.error.code) {
            message = "服务暂不可用";
          } else if (code == ErrorCode.AD_ERROR_REWARDED_VIDEO_VERIFY_FAILURE.error.code
              || code == ErrorCode.REQUEST_INVALID.error.code
              || code == ErrorCode.REWARD_STATUS_GET_FAILURE.error.code) {
            message = "观看视频异常";
          } else if (code == ErrorCode.AD_TIMES_UPPER_LIMIT.error.code
              || code == ErrorCode.AD_ERROR_USER_DISABLED_AD_TODAY.error.code) {
            message = "今日广告次数已达上限";
          } else if (code == ErrorCode.AD_ERROR_SELF_TYPE_NOT_ENABLED.error.code
              || code == ErrorCode.AD_ERROR_NOT_AD.error.code
              || code == ErrorCode.AD_ERROR_LOAD_FAILURE.error.code
              || code == ErrorCode.NOT_CONFIG_REWARD.error.code
              || code == ErrorCode.AD_ERROR_NOT_ENABLED.error.code
              || code == ErrorCode.AD_ERROR_USER_DISABLED_AD.error.code) {
            // In debug builds the ad-failure message is built from a prefix and the numeric code
            // by CompatUtils.concatWithInt. Release builds show a fixed retry text instead.
            if (DebugConfig.isDebug()) {
              message = CompatUtils.concatWithInt("广告加载失败 错误码:", code);
            } else {
              message = "广告加载失败，请稍后再重试";
            }
          } else if (code == ErrorCode.DB_ERROR.error.code
              || code == ErrorCode.DB_INSERT_ERROR.error.code
              || code == ErrorCode.DB_UPDATE_ERROR.error.code
              || code == ErrorCode.DB_DELETE_ERROR.error.code) {
            message = "服务出错了";
          } else if (code == ErrorCode.AMOUNT_ERROR.error.code) {
            message = "支付渠道不支持当前金额，请切换支付渠道";
          } else if (code == ErrorCode.RUNTIME_NOT_UNSAFE.error.code) {
            message = "检测到设备运行环境不安全";
          } else if (code == ErrorCode.SYSTEM_TIMESTAMP_ERROR.error.code) {
            message = "检测到系统时间被修改,请校准后在试";
          } else {
            // Any code without a built-in text shows the server's own error message.
            message = error.message;
          }
        }
        contentView.setText(message);

        ((TextView) view.findViewById(R.id._TextViewExit))
            .setOnClickListener(new ExitClickListener(new ExitAction(1, dialog, retryAction)));
        // Each rebuilt dialog makes the retry button visible first, then hides it for
        // USER_LOG_OUT, so that code leaves only the exit button.
        TextView retryView = view.findViewById(R.id._TextViewRetry);
        retryView.setOnClickListener(new ExceptionDialogClickListener(dialog, error, activity, retryAction));
        retryView.setVisibility(View.VISIBLE);
        if (code == ErrorCode.USER_LOG_OUT.error.code) {
          retryView.setVisibility(View.GONE);
        }
      }
      // The server message is toasted for every error, whether or not a new dialog was built
      // above.
      AppUtils.showToast(error.message);
    } else {
      // The poller starts before the auth flow, and its ticks are checked on the main thread. It is
      // disposed once the auth flow emits, fails or completes.
      final Disposable poller = Observable.interval(10, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new AuthTimeoutConsumer());
      // The auth and bind calls run on an IO thread, and the result arrives on the main thread.
      // There, doOnEach disposes the poller on the first notification of any kind, including an
      // error.
      Flowable.create(new AuthFlowable(this, request), BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnEach(notification -> poller.dispose())
        .subscribe(new BindResultConsumer(this));
    }
  }

}
