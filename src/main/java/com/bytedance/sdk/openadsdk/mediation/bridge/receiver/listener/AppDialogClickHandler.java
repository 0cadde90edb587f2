/*
 * Turns bridge messages into MediationAppDialogClickListener calls. Only event 270025 is acted on:
 * it forwards the int at key 0 as the button type, which is the layout ButtonClickSender writes.
 * Every path returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

public class AppDialogClickHandler implements Function {

  private final MediationAppDialogClickListener clickListener;

  /**
   * 构造函数
   *
   * @param listener 监听
   */
  public AppDialogClickHandler(MediationAppDialogClickListener listener) {
    this.clickListener = listener;
  }

  @Override
  public Object apply(Object o) {
    return dispatch((SparseArray<Object>) o);
  }

  public Object dispatch(SparseArray<Object> params) {
    // A null listener makes every message a no-op.
    if (clickListener == null) {
      return null;
    }
    SparseArrayWrapper.SparseArrayResult builder = UiHelper.buildParamsFromArray(params);
    int flag = builder.intValue(-99999987, 0);
    switch (flag) {
      case 270025:
        // If key 0 is absent, the button type reads as 0.
        int buttonType = builder.intValue(0, 0);
        clickListener.onButtonClick(buttonType);
        break;
      default:
        break;
    }
    return null;
  }
}
