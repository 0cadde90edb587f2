/*
 * Delivers native-ad token results from bridge messages to an IMediationNativeAdTokenCallback.
 * Event 270026 reads the token at key 0, wraps the object at key 1 (adapted by CallbackAdapter) in
 * NativeAdTokenData, and calls onAdTokenLoaded. Event 270027 passes the int code at key 0 and the
 * message at key 1 to onAdTokenLoadedFail. TokenLoadedSender writes these layouts. Any other code
 * is ignored, and null is always returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.core.callback.CallbackAdapter;
import com.bytedance.sdk.openadsdk.mediation.IMediationNativeAdTokenCallback;
import com.bytedance.sdk.openadsdk.mediation.bridge.receiver.token.NativeAdTokenData;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

/** 拉取到token相关消息监听 */
public class NativeTokenHandler implements Function {

  private final IMediationNativeAdTokenCallback tokenCallback;

  /**
   * 构造函数
   *
   * @param callback token回调
   */
  public NativeTokenHandler(IMediationNativeAdTokenCallback callback) {
    this.tokenCallback = callback;
  }

  @Override
  public Object apply(Object o) {
    return dispatch((SparseArray<Object>) o);
  }

  public Object dispatch(SparseArray<Object> params) {
    // A null callback short-circuits before anything is read.
    if (tokenCallback == null) {
      return null;
    }
    SparseArrayWrapper.SparseArrayResult builder = UiHelper.buildParamsFromArray(params);
    int flag = builder.intValue(-99999987, 0);
    switch (flag) {
      case 270026:
        // A missing token is passed on as null.
        final String adToken = builder.stringValue(0, null);
        final NativeAdTokenData dataWrapper =
            new NativeAdTokenData(CallbackAdapter.adapt(builder.objectValue(1, Object.class)));
        tokenCallback.onAdTokenLoaded(adToken, dataWrapper);
        break;
      case 270027:
        // A missing code becomes 0 and a missing message becomes null.
        int adErrorCode = builder.intValue(0, 0);
        String adErrorMsg = builder.stringValue(1, null);
        tokenCallback.onAdTokenLoadedFail(adErrorCode, adErrorMsg);
        break;
      default:
        break;
    }
    return null;
  }
}
