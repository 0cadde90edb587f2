/*
 * Encodes native-ad token outcomes as SparseArray messages sent through a bridge function. Success
 * uses code 270026, with the token at key 0 and an AbstractHostHandler at key 1. Failure uses code
 * 270027, with the error code and message at keys 0 and 1. NativeTokenHandler decodes these
 * layouts.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.sender;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.bridge.host.AbstractHostHandler;

import java.util.function.Function;

import unnamed.ReflectionUtils;
import unnamed.ServiceRegistry;
import unnamed.SparseArrayWrapper;

/** 拉取到token相关消息发送器 */
public class TokenLoadedSender {

  private final Function<SparseArray<Object>, Object> function;

  /**
   * 构造函数传入主函数
   *
   * @param function 主函数
   */
  public TokenLoadedSender(Function<SparseArray<Object>, Object> function) {
    // A null function is swapped for DEFAULT_FUNCTION, so sends never dereference null.
    this.function = function != null ? function : SparseArrayWrapper.DEFAULT_FUNCTION;
  }

  /**
   * 通知ad token拉取成功
   *
   * @param adToken ad token
   * @param callback ad token回调
   */
  public void sendTokenLoaded(String adToken, AbstractHostHandler callback) {
    SparseArray<Object> arr = new SparseArray<>(4);
    arr.put(0, adToken);
    // The handler object is sent as the key-1 payload, which NativeTokenHandler adapts with
    // CallbackAdapter.
    arr.put(1, callback);
    ReflectionUtils.putPair(270026, arr, -99999987, -99999985, Void.class);
    this.function.apply(arr);
  }

  /**
   * 通知ad token拉取失败
   *
   * @param adErrorCode 错误码
   * @param adErrorMsg 错误信息
   */
  public void sendTokenLoadedFail(int adErrorCode, String adErrorMsg) {
    SparseArray<Object> arr = new SparseArray<>(4);
    // The error code is stored at key 0 and the message at key 1, matching the order the receiver
    // reads them.
    ServiceRegistry.storePair(adErrorCode, arr, 0, 1, adErrorMsg);
    ReflectionUtils.putPair(270027, arr, -99999987, -99999985, Void.class);
    this.function.apply(arr);
  }
}
