/*
 * Implements the dislike callback interface by turning each callback into a small SparseArray
 * message and passing it to a bridge function. Each message carries its own event code: 268014 for
 * cancel, 268013 for selection with its index and text, and 268015 for show.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.ReflectionUtils;
import unnamed.ServiceRegistry;

public class DislikeCallbackSender implements IMediationDislikeCallback {

  private final Function<SparseArray<Object>, Object> function;

  /**
   * 构造函数
   *
   * @param function 主函数
   */
  public DislikeCallbackSender(Function<SparseArray<Object>, Object> function) {
    // A null function is replaced by DEFAULT_FUNCTION, so the callbacks never call through a null
    // reference.
    this.function = function != null ? function : SparseArrayWrapper.DEFAULT_FUNCTION;
  }

  @Override
  public void onCancel() {
    SparseArray<Object> arr = new SparseArray<>(1);
    ReflectionUtils.putPair(268014, arr, -99999987, -99999985, Void.class);
    this.function.apply(arr);
  }

  @Override
  public void onSelected(int index, String msg) {
    SparseArray<Object> arr = new SparseArray<>(3);
    // The index goes under key 0 and msg under key 1, and the event tags are added after them.
    ServiceRegistry.storePair(index, arr, 0, 1, msg);
    ReflectionUtils.putPair(268013, arr, -99999987, -99999985, Void.class);
    this.function.apply(arr);
  }

  @Override
  public void onShow() {
    SparseArray<Object> arr = new SparseArray<>(1);
    ReflectionUtils.putPair(268015, arr, -99999987, -99999985, Void.class);
    this.function.apply(arr);
  }
}
