/*
 * Delivers draw-ad token results from bridge messages to an IMediationDrawAdTokenCallback. Event
 * 270029 reads the token string at key 0, wraps the adapted object at key 1 in DrawAdTokenData,
 * and calls onAdTokenLoaded. Event 270030 reads an int error code at key 0 and a message at key 1
 * and calls onAdTokenLoadedFail. These are the layouts DrawTokenSender writes; any other code is
 * ignored and null is returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.core.callback.CallbackAdapter;
import com.bytedance.sdk.openadsdk.mediation.IMediationDrawAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.DrawAdTokenData;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

/**
 * 关于渲染广告的token相关消息监听
 */
public class DrawTokenHandler implements Function {

  private final IMediationDrawAdTokenCallback tokenCallback;

  /**
   * 构造函数
   *
   * @param callback token回调
   */
  public DrawTokenHandler(IMediationDrawAdTokenCallback callback) {
    this.tokenCallback = callback;
  }

  @Override
  public Object apply(Object o) {
    return dispatch((SparseArray<Object>) o);
  }

  public Object dispatch(SparseArray<Object> params) {
    // Without a callback there is nobody to notify, so the message is not decoded.
    if (tokenCallback == null) {
      return null;
    }
    SparseArrayWrapper.SparseArrayResult builder = UiHelper.buildParamsFromArray(params);
    int flag = builder.intValue(-99999987, 0);
    builder.objectValue(-99999985, Class.class);
    switch (flag) {
      case 270029:
        // A missing token arrives as null rather than an empty string.
        final String adToken = builder.stringValue(0, null);
        final DrawAdTokenData dataWrapper =
            new DrawAdTokenData(CallbackAdapter.adapt(builder.objectValue(1, Object.class)));
        tokenCallback.onAdTokenLoaded(adToken, dataWrapper);
        break;
      case 270030:
        // A missing error code reads as 0 and a missing message as null.
        int adErrorCode = builder.intValue(0, 0);
        String adErrorMsg = builder.stringValue(1, null);
        tokenCallback.onAdTokenLoadedFail(adErrorCode, adErrorMsg);
        break;
    }
    return null;
  }
}
