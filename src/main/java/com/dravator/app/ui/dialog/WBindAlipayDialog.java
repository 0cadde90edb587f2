/*
 * Entry point for binding an Alipay account. show presents a confirm dialog whose submit button
 * calls bind. bind starts a loading indicator and a chain that runs AuthInfoFlowable,
 * AlipayBindConsumer, AuthFlowable and BindResultConsumer in turn. Static state is shared across
 * that chain: the dialog reference stops confirm dialogs from stacking, and authFinished tells
 * AuthTimeoutConsumer that the auth step has ended.
 */
package com.dravator.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dravator.sdk.base.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WBindAlipayDialog {

  public static Dialog dialog;

  /**
   * Asks to bind an Alipay account for payouts; confirming starts the binding.
   */
  public static void show(Activity activity, Listener listener) {
    // Only one confirm dialog can be up at a time. A second call while it is showing does nothing,
    // even if it passes a different listener.
    if (dialog != null && dialog.isShowing()) {
      return;
    }
    View view = View.inflate(activity, R.layout.w_dialog_bind_alipay, null);
    dialog = new Dialog(activity, R.style.WDiaLogTheme);
    dialog.setContentView(view);
    dialog.setCanceledOnTouchOutside(true);
    view.findViewById(R.id._ImageViewClose).setOnClickListener(v -> dialog.dismiss());
    view.findViewById(R.id._TextViewSubmit).setOnClickListener(v -> {
      dialog.dismiss();
      bind(activity, listener);
    });
    dialog.show();
  }

  /**
   * Fetches the auth info, runs the Alipay auth with it and binds the account on the server
   * (AuthInfoFlowable, then AlipayBindConsumer). A loading dialog stays up until a step ends.
   */
  public static void bind(Activity activity, Listener listener) {
    LoadingUtils.getInstance().start(activity);
    Flowable.create(new AuthInfoFlowable(), BackpressureStrategy.DROP)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AlipayBindConsumer(activity, listener));
  }

  /**
   * Set through markAuthFinished by AuthFlowable and read by AuthTimeoutConsumer on the main
   * thread.
   */
  public static boolean authFinished;

  public static void markAuthFinished() {
    authFinished = true;
  }

  /**
   * Maps an Alipay status or result code string to a message for the user. A null argument or any
   * unlisted code gets the unknown-error text, because each check calls equals on the literal.
   */
  public static String getAuthErrorMessage(String resultCode) {
    String message;
    if ("4000".equals(resultCode)) {
      message = "系统异常";
    } else if ("".equals(resultCode)) {
      message = "取消授权";
    } else if ("6002".equals(resultCode)) {
      message = "网络连接出错";
    } else if ("1005".equals(resultCode)) {
      message = "账户已冻结，如有疑问，请联系支付宝技术支持";
    } else if ("202".equals(resultCode)) {
      message = "系统异常，请稍后再试或联系支付宝技术支持。";
    } else {
      message = "未知错误";
    }
    return message;
  }

  public interface Listener {
    void onSuccess();
    void onFailure();
  }

}
