/*
 * Sends a button-click event, code 270025, carrying the button type over a bridge function.
 * AppDialogClickHandler reads this same layout.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.sender;

import android.util.SparseArray;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

public class ButtonClickSender {

  private final Function<SparseArray<Object>, Object> function;

  /**
   * 构造函数
   *
   * @param function 协议函数
   */
  public ButtonClickSender(Function<SparseArray<Object>, Object> function) {
    // A null function falls back to DEFAULT_FUNCTION.
    this.function = function != null ? function : SparseArrayWrapper.DEFAULT_FUNCTION;
  }

  /**
   * 发送按钮点击事件
   *
   * @param buttonType 按钮类型
   */
  public void sendButtonClick(int buttonType) {
    SparseArray<Object> params = new SparseArray<>(3);
    // Puts the button type at key 0 and code 270025 at key -99999987, which are the keys the click
    // handler reads.
    UiHelper.putTwoPairs(buttonType, params, 0, 270025, -99999987);
    params.put(-99999985, Void.class);
    this.function.apply(params);
  }
}
