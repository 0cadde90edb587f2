/*
 * Applies bridge messages to a MediationAdDislike. Code 270033 adapts the object at key 0 into a
 * function with CallbackAdapter and installs a DislikeCallbackSender around it, so later dislike
 * events travel back over that function. Code 270032 opens the dislike dialog. Every path returns
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge.receiver;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.adapter.core.callback.CallbackAdapter;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.UiHelper;

public class DislikeHandler implements Function {

    private final MediationAdDislike dislikeAd;

    /**
     * 构造函数
     *
     * @param dislikeAd mediation dislike接口
     */
    public DislikeHandler(MediationAdDislike dislikeAd) {
        this.dislikeAd = dislikeAd;
    }

    @Override
    public Object apply(Object params) {
        return dispatch((SparseArray<Object>) params);
    }

    public Object dispatch(SparseArray<Object> params) {
        // With no dislike target, every message is dropped before the array is read.
        if (dislikeAd == null) {
            return null;
        }
        SparseArrayWrapper.SparseArrayResult builder = null;
        int flag = 0;
        builder = UiHelper.buildParamsFromArray(params);
        flag = builder.intValue(-99999987, 0);
        // Codes other than these two fall through the switch without any effect.
        switch (flag) {
            case 270033:
                DislikeCallbackSender sender =
                        new DislikeCallbackSender(CallbackAdapter.adapt(builder.objectValue(0, Object.class)));
                dislikeAd.setDislikeCallback(sender);
                break;
            case 270032:
                dislikeAd.showDislikeDialog();
                break;

        }
        return null;
    }
}
