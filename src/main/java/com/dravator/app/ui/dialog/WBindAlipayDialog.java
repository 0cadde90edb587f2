package com.dravator.app.ui.dialog;

public class WBindAlipayDialog {

  /**
   * Set when an auth attempt ends and read by the timeout poller. Nothing here resets it to false.
   */
  public static boolean authFinished;

  public static void markAuthFinished() {
    authFinished = true;
  }

  /**
   * Maps an auth result code to a user-facing message. Any unlisted code, including null, gets the
   * final fallback message.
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
