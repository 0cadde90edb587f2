/*
 * Extends BaseEventSender with interstitial events. Each event is built as a SparseArray tagged
 * with a code from 131106 to 131110 and passed to the stored function. The show-failure event adds
 * an error code and message at keys 0 and 1. The reward event adds a Bundle at key 0. Both layouts
 * match what InterstitialListenerHandler reads.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.sender;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.eventbridge.core.proxy.sender.BaseEventSender;

import java.util.function.Function;

import unnamed.ReflectionUtils;
import unnamed.ServiceRegistry;
import unnamed.SparseArrayWrapper;

public class InterstitialSender extends BaseEventSender {

  private final Function<SparseArray<Object>, Object> sender;

  /**
   * 构造函数
   *
   * @param function 调用函数
   */
  public InterstitialSender(Function<SparseArray<Object>, Object> function) {
    // The superclass receives the function as given, which may be null.
    super(function);
    // This class keeps its own reference with the DEFAULT_FUNCTION fallback, so its sends never
    // call through null.
    this.sender = function != null ? function : SparseArrayWrapper.DEFAULT_FUNCTION;
  }

  /** 发送广告打开事件 */
  public void sendAdOpened() {
    SparseArray<Object> params = new SparseArray<>(2);
    ReflectionUtils.putPair(131108, params, -99999987, -99999985, Void.class);
    this.sender.apply(params);
  }

  /** 发送广告离开应用事件 */
  public void sendAdLeftApplication() {
    SparseArray<Object> params = new SparseArray<>(2);
    ReflectionUtils.putPair(131109, params, -99999987, -99999985, Void.class);
    this.sender.apply(params);
  }

  /** 发送广告播放错误事件 */
  public void sendVideoError() {
    SparseArray<Object> params = new SparseArray<>(2);
    ReflectionUtils.putPair(131107, params, -99999987, -99999985, Void.class);
    this.sender.apply(params);
  }

  /**
   * 发送插屏播放失败事件
   *
   * @param error 错误码
   * @param message 错误信息
   */
  public void sendInterstitialFullShowFail(int error, String message) {
    SparseArray<Object> params = new SparseArray<>(4);
    // The error code goes under key 0 and the message under key 1.
    ServiceRegistry.storePair(error, params, 0, 1, message);
    ReflectionUtils.putPair(131106, params, -99999987, -99999985, Void.class);
    this.sender.apply(params);
  }

  /**
   * 发送奖励验证事件
   *
   * @param verify Bundle参数
   */
  public void sendRewardVerify(Bundle verify) {
    SparseArray<Object> params = new SparseArray<>(3);
    // The Bundle is stored at key 0, where the listener handler reads it for code 131110.
    params.put(0, verify);
    ReflectionUtils.putPair(131110, params, -99999987, -99999985, Void.class);
    this.sender.apply(params);
  }
}
