/*
 * Maps the bridge event codes 131101 to 131110 onto the matching
 * IMediationInterstitialFullAdListener callbacks; InterstitialSender emits the same codes for the
 * events it sends. Most events carry no payload. Show failure reads an int code at key 0 and a
 * message at key 1, and reward verification reads a Bundle at key 0. A null listener or an unknown
 * code calls nothing, and null is returned in every case.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.listener;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

public class InterstitialListenerHandler implements Function {

  private final IMediationInterstitialFullAdListener listener;

  /**
   * 构造函数
   *
   * @param listener 监听
   */
  public InterstitialListenerHandler(IMediationInterstitialFullAdListener listener) {
    this.listener = listener;
  }

  @Override
  public Object apply(Object o) {
    return dispatch((SparseArray<Object>) o);
  }

  public Object dispatch(SparseArray<Object> params) {
    // Messages are dropped when no listener is attached.
    if (listener == null) {
      return null;
    }
    SparseArrayWrapper.SparseArrayResult builder = UiHelper.buildParamsFromArray(params);
    int flag = builder.intValue(-99999987, 0);
    switch (flag) {
      case 131103:
        listener.onAdClose();
        break;
      case 131102:
        listener.onAdVideoBarClick();
        break;
      case 131101:
        listener.onAdShow();
        break;
      case 131104:
        listener.onVideoComplete();
        break;
      case 131105:
        listener.onSkippedVideo();
        break;
      case 131106:
        // Defaults are 0 for a missing error code and null for a missing message.
        int error = builder.intValue(0, 0);
        String errorMsg = builder.stringValue(1, null);
        listener.onInterstitialFullShowFail(error, errorMsg);
        break;
      case 131107:
        listener.onVideoError();
        break;
      case 131108:
        listener.onAdOpened();
        break;
      case 131109:
        listener.onAdLeftApplication();
        break;
      case 131110:
        // This is the Bundle that InterstitialSender.sendRewardVerify places at key 0.
        final Bundle bundle = builder.objectValue(0, Bundle.class);
        listener.onRewardVerify(bundle);
        break;
      default:
        break;
    }

    return null;
  }
}
