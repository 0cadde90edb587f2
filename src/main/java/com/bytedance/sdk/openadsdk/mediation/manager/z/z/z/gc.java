/*
 * Implements MediationRewardManager by turning each interface call into a small SparseArray
 * request and handing it to the one Function given at construction. Each request pairs a numeric
 * code that differs per method, under key -99999987, with the class the method casts the reply to,
 * under key -99999985. Some methods put these entries directly and others pass the same values to
 * ReflectionUtils.putPair. List replies are null-guarded, and each element goes through pf.z and
 * is wrapped in g for load info or in z for eCPM info. Single-object replies are wrapped without a
 * null check.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.z.z.z;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.ls.z.z.pf;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.ReflectionUtils;

public class gc implements MediationRewardManager {
    // Every call is sent through this function as a keyed SparseArray.
    private final Function<SparseArray<Object>, Object> z;

    public gc(Function<SparseArray<Object>, Object> callback){
        // A null callback is replaced with SparseArrayWrapper.DEFAULT_FUNCTION, so z is never null
        // afterwards.
        this.z = callback == null ? SparseArrayWrapper.DEFAULT_FUNCTION : callback;
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        // Capacity 1 is only the starting size, and the array grows to hold both entries.
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270002,arrayCallback,-99999987,-99999985, List.class);
        List arrayListCallback = (List) z.apply(arrayCallback);
        // A null reply becomes an empty list, so this method returns an empty list rather than
        // null.
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdLoadInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            // Each raw element is passed to pf.z and wrapped in a new g, giving one entry per
            // reply element in reply order.
            result.add(new g(pf.z(c)));
        }
        return result;
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        // The List class stored under -99999985 matches the cast applied to the reply below.
        arrayCallback.put(-99999987, 270005);
        arrayCallback.put(-99999985, List.class);
        List arrayListCallback = (List) z.apply(arrayCallback);
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            result.add(new z(pf.z(c)));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        arrayCallback.put(-99999987, 270006);
        arrayCallback.put(-99999985, Object.class);
        // There is no null guard here, so whatever the function returns, null included, goes
        // straight to pf.z and is wrapped in a new z.
        return new z(pf.z(z.apply(arrayCallback)));
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270003,arrayCallback,-99999987,-99999985, List.class);
        List arrayListCallback = (List) z.apply(arrayCallback);
        if(arrayListCallback == null)arrayListCallback = new ArrayList(0);
        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object c : arrayListCallback){
            // Uses the same conversion as getCacheList, passing each element to pf.z and wrapping
            // it in a new z.
            result.add(new z(pf.z(c)));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        // Put order does not matter because SparseArray keeps its keys sorted, so this request
        // differs from getShowEcpm only in the code.
        arrayCallback.put(-99999985, Object.class);
        arrayCallback.put(-99999987, 270004);
        return new z(pf.z(z.apply(arrayCallback)));
    }

    @Override
    public void destroy() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        ReflectionUtils.putPair(270007,arrayCallback,-99999987,-99999985, Void.class);
        // The reply is discarded, and the Void.class entry marks that no value is read.
        z.apply(arrayCallback);
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> arrayCallback = new SparseArray<>(1);
        arrayCallback.put(-99999987, 270001);
        arrayCallback.put(-99999985, boolean.class);
        // The reply is unboxed, so the function must return a Boolean; null or any other type
        // makes this line throw.
        return (boolean) z.apply(arrayCallback);
    }
}
