/*
 * Answers bridge queries about an IMediationPreloadRequestInfo and, unlike the listener handlers,
 * returns the values it reads. Code 271046 returns the getPrimeRitList result, 271045 returns the
 * ad slot converted to a SparseArray, and 271044 returns the ad type as an Integer. Unknown codes
 * are forwarded to DEFAULT_FUNCTION, and its result is returned.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver.listener;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.core.slot.AdSlotConverter;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;

/** PreloadInfo处理器 */
public class PreloadInfoHandler implements Function {

  private final IMediationPreloadRequestInfo preloadInfo;

  /**
   * 构造函数
   *
   * @param info PreloadInfo接口
   */
  public PreloadInfoHandler(IMediationPreloadRequestInfo info) {
    this.preloadInfo = info;
  }

  @Override
  public Object apply(Object o) {
    return dispatch((SparseArray<Object>) o);
  }

  public Object dispatch(SparseArray<Object> params) {
    // With no info object, every query, including an unknown one, returns null.
    if (preloadInfo == null) {
      return null;
    }
    // The array is wrapped directly with SparseArrayWrapper rather than through UiHelper as the
    // other handlers do.
    SparseArrayWrapper builder = new SparseArrayWrapper(params);
    SparseArrayWrapper.SparseArrayResult getter = builder.build();
    int flag = getter.intValue(-99999987, 0);
    switch (flag) {
      case 271046:
        return preloadInfo.getPrimeRitList();
      case 271045:
        SparseArray<Object> hashTable = AdSlotConverter.convert(preloadInfo.getAdSlot());
        // A null conversion is replaced with an empty SparseArray, so this query never answers
        // null.
        if (hashTable != null) {
          return hashTable;
        }
        return new SparseArray<>();
      case 271044:
        return Integer.class.cast(preloadInfo.getAdType());
      default:
        // Unknown events go to the default function
        return SparseArrayWrapper.DEFAULT_FUNCTION.apply(params);
    }
  }
}
