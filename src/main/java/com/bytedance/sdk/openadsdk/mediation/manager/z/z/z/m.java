/*
 * Implements MediationSplashManager by forwarding every call as a SparseArray request to one
 * Function given at construction. Each method uses the same codes, keys and reply handling as the
 * reward manager in gc, with codes 270001 through 270007 each tied to one method. List results
 * never come back null, because a null reply becomes an empty list before each element is
 * converted with pf.z and wrapped. Apart from the function, the class holds no state, and each
 * call builds a fresh request.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.ls.z.z.pf;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.ReflectionUtils;

public class m implements MediationSplashManager  {
    // Every call is sent through this function as a keyed SparseArray.
    private final Function<SparseArray<Object>,Object> z;

    public m(Function<SparseArray<Object>, Object> callback){
        // Falls back to SparseArrayWrapper.DEFAULT_FUNCTION when given null, so z is always set.
        this.z = callback == null ? SparseArrayWrapper.DEFAULT_FUNCTION : callback;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        // The code, both keys and the expected List class go to putPair instead of separate put
        // calls.
        ReflectionUtils.putPair(270002,arrayCallback,-99999987,-99999985, List.class);
        List arrayListCallback = (List) z.apply(arrayCallback);
        // A null reply becomes an empty list, so callers get an empty list, never null.
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdLoadInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            // Each element is passed to pf.z and wrapped in a new g, keeping the reply's order.
            result.add(new g(pf.z(c)));
        }
        return result;
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270005,arrayCallback,-99999987,-99999985, List.class);
        List arrayListCallback = (List)z.apply(arrayCallback);
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            // Eco: eCPM lists wrap each converted element in a new z rather than g.
            result.add(new z(pf.z(c)));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        arrayCallback.put(-99999987, 270006);
        arrayCallback.put(-99999985, Object.class);
        // The single reply goes to pf.z unchecked, so a null reply is passed on as is.
        return new z(pf.z(z.apply(arrayCallback)));
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        arrayCallback.put(-99999987, 270001);
        arrayCallback.put(-99999985,boolean.class);
        // Unboxing requires a Boolean reply; null or another type makes this cast throw.
        return (boolean) z.apply(arrayCallback);
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270003,arrayCallback,-99999987,-99999985, List.class);
        List arrayListCallback = (List) z.apply(arrayCallback);
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            // Uses the same element conversion as getCacheList, only the request code differs.
            result.add(new z(pf.z(c)));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        // Entries are put in the opposite order from getShowEcpm, which gives the same request
        // because SparseArray sorts by key.
        arrayCallback.put(-99999985, Object.class);
        arrayCallback.put(-99999987, 270004);
        return new z(pf.z(z.apply(arrayCallback)));
    }

    @Override
    public void destroy() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270007,arrayCallback,-99999987,-99999985, Void.class);
        // The reply is ignored, and Void.class marks that no value is expected.
        z.apply(arrayCallback);
    }
}
