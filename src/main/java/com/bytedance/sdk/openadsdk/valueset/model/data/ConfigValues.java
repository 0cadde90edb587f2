/*
 * Keeps configuration settings in a PluginValueSet, each under a fixed integer key, and typed
 * getters read them back by key. The nested Builder collects settings through chained setters in a
 * SparseArrayWrapper, starting either empty or from an existing ConfigValues. Its build() turns
 * that wrapper into a sparse array and wraps it in a new ConfigValues. For each setting, the
 * getter and the setter use the same key number.
 */
package com.bytedance.sdk.openadsdk.valueset.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.SparseArrayWrapper;
import unnamed.CompatUtils;

public class ConfigValues {
    /**
     * This field is public and final. The Builder(ConfigValues) constructor reads it directly to
     * seed a new builder, and callers can query it for keys that have no getter.
     */
    public final PluginValueSet values;

    public ConfigValues(SparseArray<Object> array){
        // The array is wrapped once here, and every getter below reads through this wrapper rather
        // than the raw array.
        this.values = CompatUtils.wrapSparseArray(array);
    }

    public String getTitle(){
        return values.objectValue(260004, String.class);
    }

    public String getSubtitle(){
        return values.objectValue(260003, String.class);
    }

    public int getMaxBitrate(){
        return values.intValue(260007);
    }

    public float getVolumeScale(){
        return values.floatValue(260009);
    }

    public int getBufferSize(){
        return values.intValue(260018);
    }

    public String getCoverUrl(){
        return values.objectValue(260002, String.class);
    }

    public boolean isAutoPlay(){
        return values.booleanValue(260005);
    }

    public float getAspectScale(){
        return values.floatValue(260008);
    }

    public String getStreamUrl(){
        return values.objectValue(260013, String.class);
    }

    public String getExtraJson(){
        return values.objectValue(260024, String.class);
    }

    public String getRoomTag(){
        return values.objectValue(260022, String.class);
    }

    public String getLanguage(){
        return values.objectValue(260019, String.class);
    }

    public boolean isMuted(){
        return values.booleanValue(260011);
    }

    public int getFrameRate(){
        return values.intValue(260016);
    }

    public int getMinBitrate(){
        return values.intValue(260006);
    }

    public int[] getResolutions(){
        // Resolutions are stored as a whole int[] object rather than as separate ints, so the
        // caller gets back the array that was stored under 260017.
        return values.objectValue(260017, int[].class);
    }

    public int getGopLength(){
        return values.intValue(260015);
    }

    public String getCategory(){
        return values.objectValue(260021, String.class);
    }

    public boolean isLowLatency(){
        return values.booleanValue(260026);
    }

    public int getTimeout(){
        return values.intValue(260020);
    }

    public int getRetryCount(){
        return values.intValue(260025);
    }

    public boolean isHardwareDecode(){
        return values.booleanValue(260010);
    }

    public String getPosterUrl(){
        return values.objectValue(260014, String.class);
    }

    public int getSessionId(){
        // The seven-digit key 2600012 matches the key that setSessionId writes, so the two stay
        // paired.
        return values.intValue(2600012);
    }

    public String getName(){
        return values.objectValue(260001, String.class);
    }

    public Object getPayload(){
        // The payload comes back typed only as Object, so the caller must cast it to whatever
        // setPayload stored.
        return values.objectValue(260023, Object.class);
    }

    /**
     * Every setter writes one key into valueSet and returns this, so calls can be chained before a
     * single build().
     */
    public static class Builder{
        private final SparseArrayWrapper valueSet;

        public Builder(){
           this.valueSet = SparseArrayWrapper.create();
        }
        public Builder(ConfigValues config){
           // Seeds the builder from config.values instead of an empty set. A null config throws
           // here, because its field is read.
           this.valueSet = SparseArrayWrapper.from(config.values);
        }

        /**
         * 配置项 标题
         */
        public Builder setTitle(String value){
            // Written under 260004, the same key getTitle reads.
            valueSet.putString(260004, value);
            return this;
        }
        /**
         * 配置项 副标题
         */
        public Builder setSubtitle(String value){
            valueSet.putString(260003, value);
            return this;
        }
        /**
         * 配置项 语言
         */
        public Builder setLanguage(String value){
            valueSet.putString(260019, value);
            return this;
        }
        /**
         * 配置项 房间标识
         */
        public Builder setRoomTag(String value){
            valueSet.putString(260022, value);
            return this;
        }
        /**
         * 配置项 封面图地址
         */
        public Builder setCoverUrl(String value){
            valueSet.putString(260002, value);
            return this;
        }
        /**
         * 配置项 流地址
         */
        public Builder setStreamUrl(String value){
            valueSet.putString(260013, value);
            return this;
        }
        /**
         * 配置项 分类标签
         */
        public Builder setCategory(String value){
            valueSet.putString(260021, value);
            return this;
        }
        /**
         * 配置项 海报图地址
         */
        public Builder setPosterUrl(String value){
            valueSet.putString(260014, value);
            return this;
        }
        /**
         * 配置项 额外扩展字段
         */
        public Builder setExtraJson(String value){
            valueSet.putString(260024, value);
            return this;
        }
        /**
         * 配置项 名称
         */
        public Builder setName(String value){
            valueSet.putString(260001, value);
            return this;
        }
        /**
         * 配置项 关键帧间隔
         */
        public Builder setGopLength(int value){
            valueSet.putInt(260015, value);
            return this;
        }
        /**
         * 配置项 是否静音
         */
        public Builder setMuted(boolean value){
            // Stored as a boolean under 260011, which isMuted reads with booleanValue.
            valueSet.putBoolean(260011, value);
            return this;
        }
        /**
         * 配置项 超时设置
         */
        public Builder setTimeout(int value){
            valueSet.putInt(260020, value);
            return this;
        }
        /**
         * 配置项 最大码率
         */
        public Builder setMaxBitrate(int value){
            valueSet.putInt(260007, value);
            return this;
        }
        /**
         * 配置项 帧率
         */
        public Builder setFrameRate(int value){
            valueSet.putInt(260016, value);
            return this;
        }
        /**
         * 配置项 重试次数
         */
        public Builder setRetryCount(int value){
            valueSet.putInt(260025, value);
            return this;
        }
        /**
         * 配置项 缓冲区大小
         */
        public Builder setBufferSize(int value){
            valueSet.putInt(260018, value);
            return this;
        }
        /**
         * 配置项 是否自动播放
         */
        public Builder setAutoPlay(boolean value){
            valueSet.putBoolean(260005, value);
            return this;
        }
        /**
         * 配置项 是否低延时模式
         */
        public Builder setLowLatency(boolean value){
            valueSet.putBoolean(260026, value);
            return this;
        }
        /**
         * 配置项 会话 ID
         */
        public Builder setSessionId(int value){
            // Uses the seven-digit key 2600012 that getSessionId reads, not a six-digit 2600xx key
            // like the other settings.
            valueSet.putInt(2600012, value);
            return this;
        }
        /**
         * 配置项 音量缩放系数
         */
        public Builder setVolumeScale(float value){
            // putFloat takes the value first and the key second, which is the reverse of the
            // putInt, putString and putBoolean calls here. Keep that order when adding float
            // settings.
            valueSet.putFloat(value, 260009);
            return this;
        }
        /**
         * 配置项 最小码率
         */
        public Builder setMinBitrate(int value){
            valueSet.putInt(260006, value);
            return this;
        }
        /**
         * 配置项 是否启用硬解码
         */
        public Builder setHardwareDecode(boolean value){
            valueSet.putBoolean(260010, value);
            return this;
        }
        /**
         * 配置项 宽高比缩放
         */
        public Builder setAspectScale(float value){
            valueSet.putFloat(value, 260008);
            return this;
        }
        /**
         * 配置项 支持分辨率
         */
        public Builder setResolutions(int[] value){
            // Stored with putObject so that getResolutions can read it back through objectValue
            // with int[].class.
            valueSet.putObject(260017, value);
            return this;
        }
        /**
         * 配置项 自定义负载
         */
        public Builder setPayload(Object value){
            // Any object can be stored here, and getPayload returns it as Object with no type
            // check.
            valueSet.putObject(260023, value);
            return this;
        }

        public ConfigValues build() {
            // valueSet.build().sparseArray() produces the array, and the ConfigValues constructor
            // then wraps it again with CompatUtils.wrapSparseArray.
            return new ConfigValues(valueSet.build().sparseArray());
        }
    }
}
