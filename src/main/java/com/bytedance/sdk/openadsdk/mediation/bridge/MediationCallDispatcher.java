/*
 * Receives SparseArray calls through Function.apply, reads the call code, unpacks positional
 * arguments stored under keys 0 to 4 and hands them to abstract methods a subclass implements. Raw
 * SparseArrays and Functions are wrapped first, into RequestDataWrapper, ConfigDataWrapper,
 * AdValues, AdInfoWrapper, the sender classes or a built PluginValueSet. Only four codes return a
 * result: the value-set, click-sender, SDK-info and setting codes. All other codes, unknown ones
 * and a null request return null.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.valueset.model.data.RequestDataWrapper;
import com.bytedance.sdk.openadsdk.mediation.bridge.sender.ButtonClickSender;
import com.bytedance.sdk.openadsdk.mediation.bridge.sender.DrawTokenSender;
import com.bytedance.sdk.openadsdk.mediation.bridge.sender.TokenLoadedSender;
import com.bytedance.sdk.openadsdk.mediation.init.adapter.proxy.model.ConfigDataWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.CompatUtils;
import unnamed.SparseArrayWrapper;

public abstract class MediationCallDispatcher implements Function {

    private PluginValueSet valueSet;

    private PluginValueSet createDefaultValueSet() {
        return SparseArrayWrapper.create().build();
    }

    @Override
    public Object apply(Object o) {
        return dispatch((SparseArray<Object>) o);
    }

    public PluginValueSet getValueSet() {
        // Created on the first request and reused afterwards; code -99999986 returns its sparse
        // array.
        if (valueSet != null) {
            return this.valueSet;
        }
        return this.valueSet = createDefaultValueSet();
    }

    // Key -99999987 carries the call type, key -99999985 the expected return type.
    public Object dispatch(SparseArray<Object> params) {
        if (params == null) {
            return null;
        }
        SparseArrayWrapper.SparseArrayResult access = CompatUtils.wrapSparseArray(params);
        int callType = access.intValue(-99999987, 0);
        access.objectValue(-99999985, Class.class);
        switch (callType) {
            case -99999986:
                return getValueSet().sparseArray();
            case 270019:
                // Integer arguments missing from the request default to 0 through intValue's
                // second argument.
                applyInt(access.intValue(0, 0));
                break;
            case 270017:
                setContext(access.objectValue(0, Context.class));
                break;
            case 270018:
                // The context sits under key 0 and the int array of ids under key 1.
                setContextWithIds(access.objectValue(0, Context.class), access.objectValue(1, int[].class));
                break;
            case 270016:
                // The raw SparseArray under key 0 is wrapped before the subclass sees it;
                // setConfigData below does the same with ConfigDataWrapper.
                setRequestData(new RequestDataWrapper(
                        access.objectValue(
                                0,
                                SparseArray.class
                        )
                ));
                break;
            case 270015:
                setStringValue(
                        access.objectValue(
                                0,
                                String.class
                        )
                );
                break;
            case 270014:
                setConfigData(
                        new ConfigDataWrapper(
                                access.objectValue(
                                        0,
                                        SparseArray.class
                                )
                        )
                );
                break;
            case 271050:
                setMapValue(
                        access.objectValue(
                                0,
                                Map.class
                        )
                );
                break;
            case 270020:
                // The subclass's int result is boxed and returned to the caller, so this code,
                // unlike the setters, produces a reply.
                return Integer.class.cast(
                        invokeIntFunction(
                                new ButtonClickSender(
                                        access.objectValue(
                                                0,
                                                Function.class
                                        )
                                )
                        )
                );
            case 270013:
                Activity act = access.objectValue(
                        0,
                        Activity.class
                );
                List<Function> adSlotsList = access.objectValue(
                        1,
                        List.class
                );
                // A missing list becomes an empty one, so loadWithActivity always receives a
                // non-null, possibly empty list.
                if (adSlotsList == null) {
                    adSlotsList = new ArrayList<>(0);
                }
                List<AdInfoWrapper> adInfoList = new ArrayList<>();
                // Each element is wrapped as an AdInfoWrapper; a null element gets
                // DEFAULT_FUNCTION through that wrapper's constructor.
                for (Function adIn : adSlotsList) {
                    adInfoList.add(new AdInfoWrapper(adIn));
                }
                // The activity is at key 0, the slot list at 1, two ints at 2 and 3 (0 if absent)
                // and the output function at 4.
                loadWithActivity(
                        act,
                        adInfoList,
                        access.intValue(2, 0),
                        access.intValue(3, 0),
                        access.objectValue(
                                4,
                                Function.class
                        )
                );
                break;
            case 270021:
                Context context = access.objectValue(
                        0,
                        Context.class
                );
                // The settings array under key 1 becomes AdValues and the function under key 2
                // becomes a TokenLoadedSender; the function under key 3 is passed on unwrapped.
                AdValues values = new AdValues(
                        access.objectValue(
                                1,
                                SparseArray.class
                        )
                );
                TokenLoadedSender sd = new TokenLoadedSender(
                        access.objectValue(
                                2,
                                Function.class
                        )
                );
                Function res = access.objectValue(
                        3,
                        Function.class
                );
                initWithCallback(
                        context,
                        values,
                        sd,
                        res
                );
                break;
            case 270022:
                Context dlc = access.objectValue(
                        0,
                        Context.class
                );
                // Uses the same layout as the previous code, except that key 2 is wrapped as a
                // DrawTokenSender and the call goes to initWithDelegate.
                AdValues adv = new AdValues(
                        access.objectValue(
                                1,
                                SparseArray.class
                        )
                );
                DrawTokenSender st = new DrawTokenSender(
                        access.objectValue(
                                2,
                                Function.class
                        )
                );
                Function out = access.objectValue(
                        3,
                        Function.class
                );
                initWithDelegate(
                        dlc,
                        adv,
                        st,
                        out
                );
                break;
            case 270024:
                return getSdkInfo();
            case 271043:
                // The setting code is read from key 0 and its SparseArray from key 1. The array is
                // wrapped and built into a PluginValueSet before the subclass sees it.
                int st0 = access.intValue(0, 0);
                SparseArray<Object> ao = access.objectValue(
                        1,
                        SparseArray.class
                );
                return invokeWithSetting(
                        st0,
                        new SparseArrayWrapper(ao).build()
                );
        }
        return null;
    }

    /**
     * Receives the callback function from key 0 wrapped as a ButtonClickSender; its int result is
     * the reply to code 270020.
     */
    public abstract int invokeIntFunction(ButtonClickSender sender);

    public abstract Object invokeWithSetting(int i, PluginValueSet pluginValueSet);

    public abstract Map<String, Object> getSdkInfo();

    public abstract void applyInt(int i);

    /**
     * size and type are the two ints from keys 2 and 3, each 0 when absent.
     */
    public abstract void loadWithActivity(Activity act, List<AdInfoWrapper> slots, int size, int type, Function<SparseArray<Object>, Object> out);

    public abstract void setContext(Context context);

    /**
     * Called for code 270021; out is the raw function from key 3.
     */
    public abstract void initWithCallback(Context context, AdValues values, TokenLoadedSender sender, Function<SparseArray<Object>, Object> out);

    public abstract void initWithDelegate(Context context, AdValues values, DrawTokenSender drawTokenSender, Function<SparseArray<Object>, Object> out);

    public abstract void setContextWithIds(Context context, int[] ids);

    public abstract void setRequestData(RequestDataWrapper data);

    public abstract void setConfigData(ConfigDataWrapper data);

    public abstract void setStringValue(String stringValue);

    public abstract void setMapValue(Map<String, Object> map);
}
