/*
 * Adapts a SparseArray of ad settings into a ConfigValues with a PluginValueSet view, and converts
 * a ConfigValues back into a PluginValueSet keyed by integer codes. The getters read the tag, test
 * flag and invoker from that view. buildValueSet writes under the same keys (8260029, 8260030,
 * 8260028), so what it produces lines up with what the getters read. getConfigProxy turns the
 * stored invoker into a MediationConfigProxy.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.invoke.InvokerUtils;
import com.bytedance.sdk.openadsdk.valueset.model.data.ConfigValues;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import java.lang.reflect.Field;
import java.util.Objects;
import java.util.function.Function;

import unnamed.SparseArrayWrapper;
import unnamed.CompatUtils;

public class AdValues extends ConfigValues {

    private final PluginValueSet valueSet;

    public AdValues(SparseArray<Object> values) {
        super(values);
        valueSet = CompatUtils.wrapSparseArray(values);
    }

    /**
     * Looks up the invoker under 8260028 first and falls back to a Function under 260026. Any
     * Throwable from the fallback lookup is swallowed and leaves null. A null set skips both
     * lookups, and the result goes through InvokerUtils.asFunction either way.
     */
    private static Function<SparseArray<Object>, Object> extractInvoker(PluginValueSet values) {
        Object applied = null;
        if (Objects.nonNull(values)) {
            applied = values.objectValue(8260028, Object.class);
            if (Objects.isNull(applied)) {
                try {
                    applied = values.objectValue(260026, Function.class);
                } catch (Throwable e) {

                }
            }
        }
        return InvokerUtils.asFunction(applied);
    }

    public PluginValueSet getValueSet() {
        return valueSet;
    }

    public String getTag() {
        // Without a wrapped set there is no tag, so null is returned; isTestMode likewise answers
        // false.
        if (Objects.isNull(valueSet)) {
            return null;
        }
        return valueSet.objectValue(8260029, String.class);
    }

    public boolean isTestMode() {
        if (Objects.isNull(valueSet)) {
            return false;
        }
        return valueSet.booleanValue(8260030);
    }

    public MediationConfigProxy getConfigProxy() {
        Function<SparseArray<Object>, Object> invoker = extractInvoker(valueSet);
        // Returns null rather than a proxy when extractInvoker yields null.
        if (Objects.nonNull(invoker)) {
            return new MediationConfigProxy(invoker);
        }
        return null;
    }

    public static final PluginValueSet toValueSet(ConfigValues values) {
        // A null ext means the tag and test-mode keys are never written.
        return buildValueSet(values, null, false);
    }

    public static final PluginValueSet buildValueSet(ConfigValues input, String ext, boolean b) {
        SparseArrayWrapper wrapper = SparseArrayWrapper.create();
        // A null input produces an empty built set instead of failing.
        if (Objects.isNull(input)) {
            return wrapper.build();
        } else {
            wrapper.putString(260001, input.getName());
            wrapper.putString(260002, input.getCoverUrl());
            wrapper.putString(260003, input.getSubtitle());
            wrapper.putString(260004, input.getTitle());
            wrapper.putBoolean(260005, input.isAutoPlay());
            wrapper.putInt(260006, input.getMinBitrate());
            wrapper.putInt(260007, input.getMaxBitrate());
            // Bitrate bounds are stored twice, under their 2600xx keys and again under 7 and 8.
            // Aspect and volume scale likewise also go out under 10 and 9, with putFloat taking
            // the value before the key.
            wrapper.putInt(7, input.getMinBitrate());
            wrapper.putInt(8, input.getMaxBitrate());
            wrapper.putFloat(input.getAspectScale(), 260008);
            wrapper.putFloat(input.getVolumeScale(), 260009);
            wrapper.putFloat(input.getAspectScale(), 10);
            wrapper.putFloat(input.getVolumeScale(), 9);
            wrapper.putBoolean(260010, input.isHardwareDecode());
            wrapper.putBoolean(260011, input.isMuted());
            wrapper.putInt(2600012, input.getSessionId());
            wrapper.putString(260013, input.getStreamUrl());
            wrapper.putString(260014, input.getPosterUrl());
            wrapper.putInt(260015, input.getGopLength());
            wrapper.putInt(260016, input.getFrameRate());
            wrapper.putObject(260017, input.getResolutions());
            wrapper.putInt(260018, input.getBufferSize());
            wrapper.putString(260019, input.getLanguage());
            wrapper.putInt(260020, input.getTimeout());
            wrapper.putString(260021, input.getCategory());
            wrapper.putString(260022, input.getRoomTag());
            wrapper.putObject(260023, input.getPayload());
            PluginValueSet values = null;

            // Looks up a value set held in one of the input's declared fields.
            try {
                // Every declared field is read, and if several hold a PluginValueSet the last one
                // wins. An exception on any field ends the scan but keeps whatever was found so
                // far.
                for (Field f : input.getClass().getDeclaredFields()) {
                    f.setAccessible(true);
                    if (f.get(input) instanceof PluginValueSet) {
                        values = (PluginValueSet) f.get(input);
                    }
                    f.setAccessible(false);
                }
            } catch (Exception e) {

            }
            if (Objects.nonNull(values)) {
                // The extracted invoker is stored under 8260028, the first key extractInvoker
                // reads, and the ad slot is copied from the found set under key 260027.
                wrapper.putObject(8260028, extractInvoker(values));
                wrapper.putObject(260027, values.objectValue(260027, IMediationAdSlot.class));
            }
            wrapper.putString(260024, input.getExtraJson());
            wrapper.putInt(260025, input.getRetryCount());
            wrapper.putFloat(input.getAspectScale(), 260008);
            // Tag and test flag are written only for a non-empty ext, so b has no effect when ext
            // is null or empty.
            if (!TextUtils.isEmpty(ext)) {
                wrapper.putString(8260029, ext);
                wrapper.putBoolean(8260030, b);
            }
            return wrapper.build();
        }
    }

    public static PluginValueSet withTag(PluginValueSet values, String t) {
        SparseArrayWrapper wrapper = SparseArrayWrapper.from(values);
        // Overwrites key 260022, the key buildValueSet fills from getRoomTag; getTag reads
        // 8260029, which this method does not write.
        wrapper.putString(260022, t);
        return wrapper.build();
    }
}
